package com.elvazo.ltsdk.adapter.base.splash;

/**
 * Load result of one splash network request. Forwarders take {@link #onLoaded}, the
 * per-network listeners {@link #onAdLoaded}; a {@link SplashAd2} reports through onAdLoaded,
 * which reaches onLoaded unless overridden.
 */
public interface SplashAdListener {

    default void onLoaded(SplashAd ad) {
    }

    default void onAdLoaded(SplashAd2 ad) {
        onLoaded(ad);
    }

    void onFail(int code, String msg);
}
