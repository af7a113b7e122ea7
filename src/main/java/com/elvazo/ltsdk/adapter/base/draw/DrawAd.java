package com.elvazo.ltsdk.adapter.base.draw;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.NetworkAd;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.data.DrawAdData;
import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawNativeEventListener;
import com.elvazo.ltsdk.core.load.draw.LTDrawAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.view.holder.custom.DrawAdCustomHolder;
import com.elvazo.ltsdk.utils.MainThreadRunner;

/**
 * Base of a network's draw ad (template or self-rendered): the request and its reports, the
 * load result to {@link #listener}, the show events to the app's listener.
 */
public abstract class DrawAd extends NetworkAd implements LTDrawAd, DrawAdData {
    public final ConfigModel mediaSite;
    public DrawAdListener listener;
    public LTAdDrawNativeEventListener adEventListener;

    public DrawAd(Context context, LTAdSlot slot, ConfigModel mediaSite, Config.MediaSiteBean.ConcatListBean concatList) {
        super(context, slot, concatList);
        this.mediaSite = mediaSite;
    }

    public void load() {
        loadDrawAd();
    }

    /** Starts the reports of this request; networks then make their own request. */
    public void loadDrawAd() {
        startReports(mediaSite);
    }

    /** The network loaded an ad bidding this price; a bid under the media floor fails. */
    public final void handleBidResult(double price, String biddingToken) {
        if (failsFloor(price)) return;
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

    @Override
    protected final void notifyFail(int code, String message) {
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
}
