package com.elvazo.ltsdk.adapter.imp.adnetwork.base;

import android.content.Context;

import com.elvazo.ltsdk.adapter.manager.BiddingItem;
import com.elvazo.ltsdk.bidding.BiddingManager;
import com.elvazo.ltsdk.bidding.PullFailReporter;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.LogUtil;
import com.elvazo.ltsdk.utils.MainThreadRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-format dispatcher: asks every channel of the media site for an ad (one loadXxx per
 * channel, each with its own copy of the slot), collects the answers and, once all channels
 * have answered or the site's timeout has passed, hands the best-priced ad to the reporter's
 * callback, or the last failure when none loaded.
 */
public abstract class BaseAdLoader {
    public static final int CODE_NO_FILL = 4005;
    /** A channel whose network SDK is not part of the app. */
    public static final int CODE_SDK_MISSING = 4006;

    public final Context context;
    public final LTAdSlot slot;
    public final ConfigModel configModel;
    public final PullFailReporter reporter;

    private final ArrayList<BiddingItem> items = new ArrayList<>();
    private int pending;
    private boolean finished;
    private int lastCode = CODE_NO_FILL;
    private String lastMessage = "无填充";
    private final Runnable timeout = () -> finish("timeout");

    public BaseAdLoader(Context context, LTAdSlot slot, ConfigModel configModel, PullFailReporter reporter) {
        this.context = context;
        this.slot = slot;
        this.configModel = configModel;
        this.reporter = reporter;
    }

    /** Asks every channel of the site at once. */
    public final void start() {
        Config.MediaSiteBean site = configModel.getMediaSiteBean();
        List<Config.MediaSiteBean.ConcatListBean> concatList = site.getConcatList();
        synchronized (this) {
            pending = concatList.size();
        }
        if (concatList.isEmpty()) {
            finish("no channel");
            return;
        }
        MainThreadRunner.postToMainThread(timeout, site.getTimeout());
        for (Config.MediaSiteBean.ConcatListBean concat : concatList) {
            LTAdSlot channelSlot = slot.copyForChannel(concat.getChannel().getName(), concat.getAdId());
            LogUtil.log("-----> dispatch [ %s ] [ %s ]", concat.getChannel().getName(), concat.getAdId());
            try {
                dispatch(channelSlot, concat);
            } catch (Exception e) {
                onFail(channelSlot, 0, "load error: " + e.getMessage());
            }
        }
    }

    private void dispatch(LTAdSlot channelSlot, Config.MediaSiteBean.ConcatListBean concat) {
        switch (concat.getChannel()) {
            case LITEMOB: loadLiteAd(channelSlot, configModel, concat); break;
            case SIGMOB_SDK: loadSigMob(channelSlot, configModel, concat); break;
            case TUIA_SDK: loadTuiAAd(channelSlot, configModel, concat); break;
            case ADGAIN_SDK: loadAdGain(channelSlot, configModel, concat); break;
            case FG_SDK: loadFangGe(channelSlot, configModel, concat); break;
            case MEISHU_SDK: loadAdMeiShu(channelSlot, configModel, concat); break;
            case FANWEI_SDK: loadAdFanWei(channelSlot, configModel, concat); break;
            case TAKU_SDK: loadTaku(channelSlot, configModel, concat); break;
            case QINGYUN_SDK: loadQingYun(channelSlot, configModel, concat); break;
            case BRUKEN_SDK: loadBLK(channelSlot, configModel, concat); break;
            case FEISUO_SDK: loadFeiSuo(channelSlot, configModel, concat); break;
            case SHANGTUI_SDK: loadShangTui(channelSlot, configModel, concat); break;
            case CSJ_SDK: loadCsj(channelSlot, configModel, concat); break;
            case AIBIAI_SDK: loadAba(channelSlot, configModel, concat); break;
            case BEIYE_SDK: loadBeiYe(channelSlot, configModel, concat); break;
            default: onFail(channelSlot, 0, "unsupported channel " + concat.getChannel().getName());
        }
    }

    public abstract void loadAba(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat);

    public abstract void loadAdFanWei(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat);

    public abstract void loadAdGain(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat);

    public abstract void loadAdMeiShu(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat);

    public abstract void loadBLK(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat);

    public abstract void loadBeiYe(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat);

    public abstract void loadCsj(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat);

    public abstract void loadFangGe(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat);

    public abstract void loadFeiSuo(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat);

    public abstract void loadLiteAd(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat);

    public abstract void loadQingYun(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat);

    public abstract void loadShangTui(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat);

    public abstract void loadSigMob(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat);

    public abstract void loadTaku(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat);

    public abstract void loadTuiAAd(LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat);

    // Result sinks. The relays and forwarders use three naming schemes; all lead here.

    public void onLoaded(LTAdSlot slot, LTBaseAd ad) {
        LogUtil.log("<----- loaded [ %s ] [ %s ]", slot.getBuilder().getTag(), slot.getBuilder().getMediaNetworkAdId());
        synchronized (this) {
            if (finished) return;
            if (ad != null) items.add(new BiddingItem(ad, slot));
            pending--;
        }
        finishIfDone();
    }

    public void onFail(LTAdSlot slot, int code, String message) {
        LogUtil.log("<----- fail [ %s ] [ %s ] code=%s, msg=%s", slot.getBuilder().getTag(),
                slot.getBuilder().getMediaNetworkAdId(), code, message);
        synchronized (this) {
            if (finished) return;
            lastCode = code;
            lastMessage = message;
            pending--;
        }
        finishIfDone();
    }

    public void handleLoaded(LTAdSlot slot, LTBaseAd ad) {
        onLoaded(slot, ad);
    }

    public void handleFail(LTAdSlot slot, int code, String message) {
        onFail(slot, code, message);
    }

    public void onLoadSuccess(LTAdSlot slot, LTBaseAd ad) {
        onLoaded(slot, ad);
    }

    public void onLoadFail(LTAdSlot slot, int code, String message) {
        onFail(slot, code, message);
    }

    private void finishIfDone() {
        boolean done;
        synchronized (this) {
            done = pending <= 0;
        }
        if (done) finish("all answered");
    }

    private void finish(String why) {
        ArrayList<BiddingItem> candidates;
        int code;
        String message;
        synchronized (this) {
            if (finished) return;
            finished = true;
            candidates = new ArrayList<>(items);
            code = lastCode;
            message = lastMessage;
        }
        MainThreadRunner.removeFromMainThread(timeout);
        LogUtil.log("bidding [%s] ends (%s) with %s item(s)", slot.getBuilder().getAdId(), why, candidates.size());
        LTBaseAd best = BiddingManager.selectBest(candidates);
        if (best != null) {
            if (reporter.callback != null) reporter.callback.success(best);
        } else {
            reporter.reportFail(code, message);
        }
    }
}
