package com.elvazo.ltsdk.adapter.base.draw;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.AdReportTracker;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.http.NetworkSettings;
import com.elvazo.ltsdk.core.load.data.DrawAdData;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawNativeEventListener;
import com.elvazo.ltsdk.core.load.draw.LTDrawAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.utils.LogUtil;
import com.elvazo.ltsdk.utils.MainThreadRunner;

/**
 * Base of a network's draw ad (template or self-rendered): the request and its reports, the
 * load result to {@link #listener}, the show events to the app's listener.
 */
public abstract class DrawAd implements LTDrawAd, DrawAdData {
    public final Context context;
    public final LTAdSlot slot;
    public final ConfigModel mediaSite;
    public final Config.MediaSiteBean.ConcatListBean concatList;
    public DrawAdListener listener;
    public LTAdDrawNativeEventListener adEventListener;
    public AdReportTracker bidPrice;

    public DrawAd(Context context, LTAdSlot slot, ConfigModel mediaSite, Config.MediaSiteBean.ConcatListBean concatList) {
        this.context = context;
        this.slot = slot;
        this.mediaSite = mediaSite;
        this.concatList = concatList;
    }

    public void load() {
        loadDrawAd();
    }

    /** Starts the reports of this request; networks then make their own request. */
    public void loadDrawAd() {
        if (bidPrice == null) {
            bidPrice = new AdReportTracker(slot, mediaSite == null ? null : mediaSite.getMediaSiteBean(), concatList);
        }
        bidPrice.applyPriceFilter(reportRequest());
        bidPrice.reportImpression();
        LogUtil.log("-----> request [ %s ] [ %s ] start", slot.getBuilder().getTag(), slot.getBuilder().getMediaNetworkAdId());
    }

    /** The network loaded an ad bidding this price; a bid under the media floor fails. */
    public final void handleBidResult(double price, String biddingToken) {
        boolean filtered = false;
        if (bidPrice != null) {
            filtered = bidPrice.applyPriceFilter(price);
            bidPrice.reportRender();
        }
        if (filtered) {
            notifyFail(NetworkSettings.instance.getCode(), NetworkSettings.instance.getMessage());
            return;
        }
        MainThreadRunner.runOnMainThread(() -> {
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    public final void onLoadFail(int code, String message) {
        notifyFail(code, message);
        if (bidPrice != null) bidPrice.reportError(code, message);
    }

    public final void reportLoadError(int code, String message) {
        onLoadFail(code, message);
    }

    private void notifyFail(int code, String message) {
        MainThreadRunner.runOnMainThread(() -> {
            if (listener != null) listener.onFail(code, message);
        });
    }

    /** A show error. */
    public final void reportError(int code, String message) {
        notifyRenderFail(code, message);
    }

    public final void notifyRenderFail(int code, String message) {
        MainThreadRunner.runOnMainThread(() -> {
            if (adEventListener != null) adEventListener.onAdRenderFail(code, message);
        });
    }

    /** A click: the close report decides whether the click is still to be counted. */
    public final void bindClickListener() {
        if (bidPrice != null) {
            bidPrice.adnCallback = clicked -> {
                if (!clicked) notifyClicked();
            };
            bidPrice.reportClose();
        } else {
            notifyClicked();
        }
    }

    private void notifyClicked() {
        MainThreadRunner.runOnMainThread(() -> {
            if (adEventListener != null) adEventListener.onAdClicked();
        });
    }

    public final void onShown() {
        if (bidPrice != null) bidPrice.reportRequest();
        MainThreadRunner.runOnMainThread(() -> {
            if (adEventListener != null) adEventListener.onAdShow();
        });
    }

    public final void notifyClosed() {
        MainThreadRunner.runOnMainThread(() -> {
            if (adEventListener != null) adEventListener.onClosed();
        });
    }

    @Override
    public final void setLTAdEventListener(LTAdDrawNativeEventListener listener) {
        this.adEventListener = listener;
    }

    @Override
    public final void setAdEventListener(LTAdDrawNativeEventListener listener) {
        this.adEventListener = listener;
    }

    @Override
    public final void showAd(ViewGroup container) {
        MainThreadRunner.runOnMainThread(() -> {
            try {
                showAdOnMainThread(container);
            } catch (Exception e) {
                notifyRenderFail(0, "render fail:" + e.getMessage());
            }
        });
    }

    /** A draw ad has no expiry of its own: it is over once destroyed. */
    @Override
    public boolean isExpired() {
        return isDestroy();
    }

    public abstract void showAdOnMainThread(ViewGroup container);

    @Override
    public abstract DrawAdDataSource getDrawAdDataSource();

    public abstract boolean isExpress();

    public abstract void setExpressViewHolder(DrawAdCustomHolder holder);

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
