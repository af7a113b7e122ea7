package com.elvazo.ltsdk.adapter.base.draw;

/**
 * Load result of one draw network request. A {@link DrawAd} reports through
 * {@link #onAdLoaded}, which reaches {@link #onLoaded} unless overridden.
 */
public interface DrawAdListener {

    default void onLoaded(DrawAd ad) {
    }

    default void onAdLoaded(DrawAd ad) {
        onLoaded(ad);
    }

    void onFail(int code, String msg);
}
