package com.elvazo.ltsdk.adapter.base.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.adapter.base.NetworkAd;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.rewardvideo.LTRewardVideoAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.LogUtil;
import com.elvazo.ltsdk.utils.MainThreadRunner;

/**
 * Base of a network's reward video: the request and its reports, the load result to
 * {@link #listener}.
 */
public abstract class RewardVideoResult extends NetworkAd implements LTRewardVideoAd {
    public final ConfigModel configModel;
    public RewardVideoAdListener listener;

    public RewardVideoResult(Context context, LTAdSlot slot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatList) {
        super(context, slot, concatList);
        this.configModel = configModel;
    }

    public void requestAd() {
        loadRewardVideoAd();
    }

    /** Starts the reports of this request; networks then make their own request. */
    public void loadRewardVideoAd() {
        startReports(configModel);
    }

    public final void reportLoadSuccess(double ecpm, String biddingToken) {
        if (failsFloor(ecpm)) return;
        MainThreadRunner.runOnMainThread(() -> {
            if (listener != null) listener.onLoaded(this);
        });
    }

    public final void reportError(int code, String message) {
        notifyFail(code, message);
        if (bidPrice != null) bidPrice.reportError(code, message);
    }

    @Override
    protected final void notifyFail(int code, String message) {
        MainThreadRunner.runOnMainThread(() -> {
            if (listener != null) listener.onFail(code, message);
        });
    }

    public final void reportShowError(int code, String message) {
        LogUtil.log("reward video show error code=%s, msg=%s", code, message);
    }

    public final void notifyShown() {
        if (bidPrice != null) bidPrice.reportRequest();
    }

    public final void notifyClicked() {
        LogUtil.log("reward video clicked [ %s ]", slot.getBuilder().getMediaNetworkAdId());
    }

    public final void notifyClosed() {
        LogUtil.log("reward video closed [ %s ]", slot.getBuilder().getMediaNetworkAdId());
    }

    public final void notifyRewarded() {
        LogUtil.log("reward video rewarded [ %s ]", slot.getBuilder().getMediaNetworkAdId());
    }

    public abstract void showAdOnMainThread(Activity activity);
}
