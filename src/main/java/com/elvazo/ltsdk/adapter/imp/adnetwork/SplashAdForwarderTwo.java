/*
 * Adapts a network's SplashAdListener callbacks to SplashAdLoader's slot-keyed methods for the
 * single request it was built for.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.splash.SplashAd;
import com.elvazo.ltsdk.adapter.base.splash.SplashAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class SplashAdForwarderTwo implements SplashAdListener {
    /**
     * Loader and slot never change; every callback forwards its arguments as received, adding only
     * the slot.
     */
    public final SplashAdLoader loader;
    public final LTAdSlot slot;

    public SplashAdForwarderTwo(final SplashAdLoader loader, final LTAdSlot slot) {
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
