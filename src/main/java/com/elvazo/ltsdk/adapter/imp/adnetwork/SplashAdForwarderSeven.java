/*
 * Bridges a splash request's outcome to SplashAdLoader, adding the slot captured in the
 * constructor to every callback.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.splash.SplashAd;
import com.elvazo.ltsdk.adapter.base.splash.SplashAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class SplashAdForwarderSeven implements SplashAdListener {
    /**
     * Final fields bind this forwarder to one request; neither callback alters the ad, code or
     * message it passes on.
     */
    public final SplashAdLoader loader;
    public final LTAdSlot slot;

    public SplashAdForwarderSeven(final SplashAdLoader loader, final LTAdSlot slot) {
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
