package com.elvazo.ltsdk.adapter.base.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.NetworkAd;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashEventListener;
import com.elvazo.ltsdk.core.load.splash.LTSplashAd;
import com.elvazo.ltsdk.utils.MainThreadRunner;

/**
 * Base of a network's splash ad: the request and its reports, the load result to
 * {@link #listener}, and the show events to the app's {@link LTAdSplashEventListener}.
 */
public abstract class SplashAd extends NetworkAd implements LTSplashAd {
    public final ConfigModel configModel;
    public SplashAdListener listener;
    public LTAdSplashEventListener eventListener;

    public SplashAd(Context context, LTAdSlot slot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatList) {
        super(context, slot, concatList);
        this.configModel = configModel;
    }

    public void load() {
        loadSplashAd();
    }

    /** Starts the reports of this request; networks then make their own request. */
    public void loadSplashAd() {
        startReports(configModel);
    }

    /** The network loaded an ad at this eCPM; a bid under the media floor fails. */
    public final void reportLoadSuccess(double ecpm, String biddingToken) {
        if (failsFloor(ecpm)) return;
        MainThreadRunner.runOnMainThread(this::notifyLoaded);
    }

    protected void notifyLoaded() {
        if (listener != null) listener.onLoaded(this);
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
}
