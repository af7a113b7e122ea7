package com.elvazo.ltsdk.adapter.base.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.adapter.base.AdReportTracker;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.http.NetworkSettings;
import com.elvazo.ltsdk.core.load.rewardvideo.LTRewardVideoAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.LogUtil;
import com.elvazo.ltsdk.utils.MainThreadRunner;

/**
 * Base of a network's reward video: the request and its reports, the load result to
 * {@link #listener}.
 */
public abstract class RewardVideoResult implements LTRewardVideoAd {
    public final Context context;
    public final LTAdSlot slot;
    public final ConfigModel configModel;
    public final Config.MediaSiteBean.ConcatListBean concatList;
    public RewardVideoAdListener listener;
    public AdReportTracker bidPrice;

    public RewardVideoResult(Context context, LTAdSlot slot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatList) {
        this.context = context;
        this.slot = slot;
        this.configModel = configModel;
        this.concatList = concatList;
    }

    public void requestAd() {
        loadRewardVideoAd();
    }

    /** Starts the reports of this request; networks then make their own request. */
    public void loadRewardVideoAd() {
        if (bidPrice == null) {
            bidPrice = new AdReportTracker(slot, configModel == null ? null : configModel.getMediaSiteBean(), concatList);
        }
        bidPrice.applyPriceFilter(reportRequest());
        bidPrice.reportImpression();
        LogUtil.log("-----> request [ %s ] [ %s ] start", slot.getBuilder().getTag(), slot.getBuilder().getMediaNetworkAdId());
    }

    public final void reportLoadSuccess(double ecpm, String biddingToken) {
        boolean filtered = false;
        if (bidPrice != null) {
            filtered = bidPrice.applyPriceFilter(ecpm);
            bidPrice.reportRender();
        }
        if (filtered) {
            notifyFail(NetworkSettings.instance.getCode(), NetworkSettings.instance.getMessage());
            return;
        }
        MainThreadRunner.runOnMainThread(() -> {
            if (listener != null) listener.onLoaded(this);
        });
    }

    public final void reportError(int code, String message) {
        notifyFail(code, message);
        if (bidPrice != null) bidPrice.reportError(code, message);
    }

    private void notifyFail(int code, String message) {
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

    public abstract double getProfitPrice();

    public abstract double reportClose();

    public abstract double reportRender();

    public abstract double reportImpression();

    public abstract double reportRequest();

    public abstract void destroy();

    public abstract boolean isClientBidding();

    public abstract void reportBiddingLoss(double price, String reason);

    public abstract void setBidToken(String token);

    public abstract void reportBiddingSuccess(double myPrice, double win);
}
