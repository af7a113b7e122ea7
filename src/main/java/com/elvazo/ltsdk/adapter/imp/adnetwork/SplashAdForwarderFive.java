/*
 * Passes one splash request's loaded ad or failure on to SplashAdLoader, together with the slot
 * stored when this forwarder was made.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.splash.SplashAd;
import com.elvazo.ltsdk.adapter.base.splash.SplashAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class SplashAdForwarderFive implements SplashAdListener {
    /**
     * Set once in the constructor; neither callback filters or rewrites its arguments before
     * calling the loader.
     */
    public final SplashAdLoader loader;
    public final LTAdSlot slot;

    public SplashAdForwarderFive(final SplashAdLoader loader, final LTAdSlot slot) {
        this.loader = loader;
        this.slot = slot;
    }

    @Override
    public final void onLoaded(SplashAd splashAd) {
        loader.onLoaded(slot, splashAd);
    }

    @Override
    public final void onFail(int code, String msg) {
        loader.onFail(slot, code, msg);
    }
}
