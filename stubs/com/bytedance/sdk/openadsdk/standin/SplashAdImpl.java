// Stand-in (GroMore internals): the CSJSplashAd handed to the app when a custom splash adapter wins;
// shows through the adapter's showAd and turns its callSplashAd* events into SplashAdListener calls.
package com.bytedance.sdk.openadsdk.standin;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

final class SplashAdImpl implements CSJSplashAd, MediationSplashManager, AdnEvents {
    private final Mediator.Attempt attempt;
    private SplashAdListener listener;
    private boolean closed;

    SplashAdImpl(Mediator.Attempt attempt) {
        this.attempt = attempt;
        attempt.target = this;
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void showSplashView(ViewGroup container) {
        if (isReady()) ((MediationCustomSplashLoader) attempt.loader).showAd(container);
    }

    @Override
    public MediationSplashManager getMediationManager() {
        return this;
    }

    @Override
    public boolean isReady() {
        return attempt.loader.isReadyCondition() == MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        return attempt.ecpmInfo();
    }

    @Override
    public void destroy() {
        attempt.loader.onDestroy();
    }

    @Override
    public void onEvent(String name, Object arg) {
        if (listener == null || closed) return;
        switch (name) {
            case SHOW: listener.onSplashAdShow(this); break;
            case CLICK: listener.onSplashAdClick(this); break;
            case CLOSE: closed = true; listener.onSplashAdClose(this, CLOSE_TYPE_COUNT_DOWN_OVER); break;
            case SKIP: closed = true; listener.onSplashAdClose(this, CLOSE_TYPE_CLICK_SKIP); break;
            default: break;
        }
    }

    @Override public void onLoadSuccess(double price) { }

    @Override public void onNativeLoadSuccess(java.util.List<? extends com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd> ads) { }

    @Override public void onLoadFail(int code, String msg) { }
}
