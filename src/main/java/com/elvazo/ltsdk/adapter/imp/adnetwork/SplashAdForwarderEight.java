/*
 * Forwards a SplashAdListener's load or failure to SplashAdLoader, adding the slot it was built
 * with so the loader can tell which request finished.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.splash.SplashAd;
import com.elvazo.ltsdk.adapter.base.splash.SplashAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class SplashAdForwarderEight implements SplashAdListener {
    /**
     * Loader and slot are final, so one forwarder serves one request; the splash ad, code and
     * message pass through unchanged.
     */
    public final SplashAdLoader loader;
    public final LTAdSlot slot;

    public SplashAdForwarderEight(final SplashAdLoader loader, final LTAdSlot slot) {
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
