/*
 * Base for banner ads that turns load, bid, show and click events into listener callbacks and
 * AdReportTracker uploads. requestAd creates the tracker and its base report, so it has to run
 * before any reporting has an effect. Until then the other methods skip the tracker and only
 * notify listeners. Every listener call is posted through MainThreadRunner: load and bid outcomes
 * go to the BannerAdListener in tracker, and show, click, close and render failures go to
 * adEventListener. Subclasses supply showAdOnMainThread, which showAd runs on the main thread.
 */
package com.elvazo.ltsdk.adapter.base.banner;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.AdReportTracker;
import com.elvazo.ltsdk.cache.log.AdLog;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.http.NetworkSettings;
import com.elvazo.ltsdk.core.load.banner.LTAdBannerEventListener;
import com.elvazo.ltsdk.core.load.banner.LTBannerAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.LogUtil;
import com.elvazo.ltsdk.utils.MainThreadRunner;

public abstract class BaseBannerAd implements LTBannerAd {
    public final Context context;
    public final LTAdSlot adSlot;
    public final ConfigModel config;
    public final Config.MediaSiteBean.ConcatListBean concatList;
    public LTAdBannerEventListener adEventListener;
    /**
     * Receives onFail and onBidFailed; report uploads go through reporter instead.
     */
    public BannerAdListener tracker;
    public AdReportTracker reporter;
    /**
     * Saved by handleBidResult and later passed to reportClick, where it replaces the o field for
     * LITEMOB.
     */
    public String biddingToken;

    public BaseBannerAd(Context context, LTAdSlot adSlot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concatListBean) {
        this.context = context;
        this.adSlot = adSlot;
        this.config = config;
        this.concatList = concatListBean;
    }

    public final void handleBidResult(double bidPrice, String biddingToken) {
        this.biddingToken = biddingToken;
        boolean isLowerMediaSitePrice = false;
        if (reporter != null) {
            // 检查价格是否合规
            isLowerMediaSitePrice = reporter.applyPriceFilter(bidPrice);
            reporter.reportRender();
        }
        // A bid that passes the floor check, or any bid when there is no reporter, goes to
        // onBidFailed with this ad; a filtered bid goes to onFail with the code and message from
        // NetworkSettings.
        if (!isLowerMediaSitePrice) {
            notifyBidFailed();
            return;
        }
        NetworkSettings setting = NetworkSettings.instance;
        notifyFail(setting.getCode(), setting.getMessage());
    }

    public final void onLoadFail(int code, String message) {
        // Listeners are notified of the failure before the error report is attempted.
        notifyFail(code, message);
        if (reporter != null) {
            reporter.reportError(code, message);
        }
    }

    public final void notifyFail(int code, String message) {
        MainThreadRunner.runOnMainThread(() -> {
            if (tracker != null) tracker.onFail(code, message);
        });
    }

    public final void bindClickListener() {
        if (reporter != null) {
            // The click is notified only when the report callback delivers false; for LITEMOB or
            // an unbuilt report, reportClose delivers false directly, so the click is notified at
            // once.
            reporter.adnCallback = isClicked -> {
                if (!isClicked) notifyClicked();
            };
            reporter.reportClose();
        }
    }

    public final void notifyClicked() {
        MainThreadRunner.runOnMainThread(() -> {
            if (adEventListener != null) adEventListener.onAdClicked();
        });
    }

    public final void onShown() {
        if (reporter != null) reporter.reportRequest();
        notifyShown();
    }

    public final void notifyShown() {
        MainThreadRunner.runOnMainThread(() -> {
            if (adEventListener != null) adEventListener.onAdShow();
        });
    }

    public final void notifyClosed() {
        MainThreadRunner.runOnMainThread(() -> {
            if (adEventListener != null) adEventListener.onClosed();
        });
    }

    public final void notifyBidFailed() {
        MainThreadRunner.runOnMainThread(() -> {
            if (tracker != null) tracker.onBidFailed(this);
        });
    }

    public void requestAd() {
        if (reporter == null) {
            reporter = new AdReportTracker(adSlot, config.getMediaSiteBean(), concatList);
        }
        // A zero bid builds the base report before the impression report needs it; the filter
        // result is ignored here.
        reporter.applyPriceFilter(0); // 初始化价格设置
        reporter.reportImpression();
        LogUtil.log("-----> request [ %s ] [ %s ] start", adSlot.getBuilder().getTag(), adSlot.getBuilder().getMediaNetworkAdId());
    }

    @Override
    public final void requestBiddingSuccess() {
        if (reporter != null) {
            // Sends the click-type report, which is uploaded only on the first call.
            reporter.reportClick(biddingToken);
        }
    }

    @Override
    public final void setLTAdEventListener(LTAdBannerEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    @Override
    public final void showAd(ViewGroup container) {
        MainThreadRunner.runOnMainThread(() -> renderAd(container));
    }

    public final void renderAd(ViewGroup container) {
        try {
            showAdOnMainThread(container);
            AdLog.log("_item source CODE-%s%s-%s", concatList.getChannel().getId(), adSlot.getBuilder().getMediaNetworkAdId(), System.currentTimeMillis());
        } catch (Exception e) {
            // Any exception from the subclass rendering or from the log line becomes a render
            // failure with code 0.
            notifyRenderFail(0, "render fail:" + e.getMessage());
        }
    }

    public final void notifyRenderFail(int code, String message) {
        MainThreadRunner.runOnMainThread(() -> {
            if (adEventListener != null) adEventListener.onAdRenderFail(code, message);
        });
    }

    public abstract void showAdOnMainThread(ViewGroup container);
}
