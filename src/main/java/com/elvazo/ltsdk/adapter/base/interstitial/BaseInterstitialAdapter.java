package com.elvazo.ltsdk.adapter.base.interstitial;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.adapter.base.AdReportTracker;
import com.elvazo.ltsdk.adapter.base.PriceBounds;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.http.NetworkSettings;
import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialEventListener;
import com.elvazo.ltsdk.core.load.interstitial.LTInterstitialAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.LogUtil;
import com.elvazo.ltsdk.utils.MainThreadRunner;

/**
 * Base of a network's interstitial: the request and its reports, the load result to
 * {@link #listener}, the show events to the app's listener.
 */
public abstract class BaseInterstitialAdapter implements LTInterstitialAd, PriceBounds {
    public final Context context;
    public final LTAdSlot adSlot;
    public final ConfigModel config;
    public final Config.MediaSiteBean.ConcatListBean concatList;
    public InterstitialAdListener listener;
    public LTAdInterstitialEventListener adEventListener;
    public AdReportTracker reporter;

    public BaseInterstitialAdapter(Context context, LTAdSlot adSlot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concatList) {
        this.context = context;
        this.adSlot = adSlot;
        this.config = config;
        this.concatList = concatList;
    }

    /** Starts the reports of this request; networks then make their own request. */
    public void load() {
        if (reporter == null) {
            reporter = new AdReportTracker(adSlot, config == null ? null : config.getMediaSiteBean(), concatList);
        }
        reporter.applyPriceFilter(0);
        reporter.reportImpression();
        LogUtil.log("-----> request [ %s ] [ %s ] start", adSlot.getBuilder().getTag(), adSlot.getBuilder().getMediaNetworkAdId());
    }

    /** The network loaded an ad bidding this price; a bid under the media floor fails. */
    public final void handleBidResult(double bidPrice, String biddingToken) {
        boolean filtered = false;
        if (reporter != null) {
            filtered = reporter.applyPriceFilter(bidPrice);
            reporter.reportRender();
        }
        if (filtered) {
            notifyFail(NetworkSettings.instance.getCode(), NetworkSettings.instance.getMessage());
            return;
        }
        MainThreadRunner.runOnMainThread(() -> {
            if (listener != null) listener.onLoaded(this);
        });
    }

    public final void onLoadFail(int code, String message) {
        notifyFail(code, message);
        if (reporter != null) reporter.reportError(code, message);
    }

    private void notifyFail(int code, String message) {
        MainThreadRunner.runOnMainThread(() -> {
            if (listener != null) listener.onFail(code, message);
        });
    }

    public final void notifyShown() {
        if (reporter != null) reporter.reportRequest();
        MainThreadRunner.runOnMainThread(() -> {
            if (adEventListener != null) adEventListener.onAdShow();
        });
    }

    public final void notifyClicked() {
        MainThreadRunner.runOnMainThread(() -> {
            if (adEventListener != null) adEventListener.onAdClicked();
        });
    }

    public final void notifyClosed() {
        MainThreadRunner.runOnMainThread(() -> {
            if (adEventListener != null) adEventListener.onClosed();
        });
    }

    public final void notifyShowFail(int code, String message) {
        MainThreadRunner.runOnMainThread(() -> {
            if (adEventListener != null) adEventListener.onAdRenderFail(code, message);
        });
    }

    @Override
    public final void setLTAdEventListener(LTAdInterstitialEventListener listener) {
        this.adEventListener = listener;
    }

    @Override
    public final void showAd(Activity activity) {
        MainThreadRunner.runOnMainThread(() -> {
            try {
                showAdOnMainThread(activity);
            } catch (Exception e) {
                notifyShowFail(0, "render fail:" + e.getMessage());
            }
        });
    }

    public abstract void showAdOnMainThread(Activity activity);

    public abstract void destroy();
}
