package com.elvazo.ltsdk.adapter.base.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.AdReportTracker;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.http.NetworkSettings;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashEventListener;
import com.elvazo.ltsdk.core.load.splash.LTSplashAd;
import com.elvazo.ltsdk.utils.LogUtil;
import com.elvazo.ltsdk.utils.MainThreadRunner;

/**
 * Base of a network's splash ad: the request and its reports, the load result to
 * {@link #listener}, and the show events to the app's {@link LTAdSplashEventListener}.
 */
public abstract class SplashAd implements LTSplashAd {
    public final Context context;
    public final LTAdSlot slot;
    public final ConfigModel configModel;
    public final Config.MediaSiteBean.ConcatListBean concatList;
    public SplashAdListener listener;
    public LTAdSplashEventListener eventListener;
    /** Report tracker of this request; its profit price is the bid. */
    public AdReportTracker bidPrice;

    public SplashAd(Context context, LTAdSlot slot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatList) {
        this.context = context;
        this.slot = slot;
        this.configModel = configModel;
        this.concatList = concatList;
    }

    public void load() {
        loadSplashAd();
    }

    /** Starts the reports of this request; networks then make their own request. */
    public void loadSplashAd() {
        if (bidPrice == null) {
            bidPrice = new AdReportTracker(slot, configModel == null ? null : configModel.getMediaSiteBean(), concatList);
        }
        bidPrice.applyPriceFilter(reportRequest());
        bidPrice.reportImpression();
        LogUtil.log("-----> request [ %s ] [ %s ] start", slot.getBuilder().getTag(), slot.getBuilder().getMediaNetworkAdId());
    }

    /** The network loaded an ad at this eCPM; a bid under the media floor fails. */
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
        MainThreadRunner.runOnMainThread(this::notifyLoaded);
    }

    protected void notifyLoaded() {
        if (listener != null) listener.onLoaded(this);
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
        MainThreadRunner.runOnMainThread(() -> {
            if (eventListener != null) eventListener.onAdRenderFail(code, message);
        });
    }

    public final void notifyExposed() {
        if (bidPrice != null) bidPrice.reportRequest();
        MainThreadRunner.runOnMainThread(() -> {
            if (eventListener != null) eventListener.onAdShow();
        });
    }

    /** The show report; sent once, whether exposure or this comes first. */
    public final void notifyShown() {
        if (bidPrice != null) bidPrice.reportRequest();
    }

    public final void notifyClicked() {
        MainThreadRunner.runOnMainThread(() -> {
            if (eventListener != null) eventListener.onAdClicked();
        });
    }

    public final void notifyDismissed() {
        MainThreadRunner.runOnMainThread(() -> {
            if (eventListener != null) eventListener.onClosed();
        });
    }

    @Override
    public final void setLTAdEventListener(LTAdSplashEventListener listener) {
        this.eventListener = listener;
    }

    @Override
    public final void showAd(ViewGroup container) {
        MainThreadRunner.runOnMainThread(() -> {
            try {
                showAdOnMainThread(container);
            } catch (Exception e) {
                reportShowError(0, "render fail:" + e.getMessage());
            }
        });
    }

    public abstract void showAdOnMainThread(ViewGroup container);

    /** The network's price, used for the media report. */
    public abstract double getProfitPrice();

    public abstract double reportClose();

    public abstract double reportRender();

    public abstract double reportImpression();

    /** Price the request report starts from. */
    public abstract double reportRequest();

    public abstract void destroy();

    public abstract boolean isClientBidding();

    public abstract void reportBiddingLoss(double price, String reason);

    public abstract void setBidToken(String token);

    public abstract void reportBiddingSuccess(double myPrice, double win);
}
