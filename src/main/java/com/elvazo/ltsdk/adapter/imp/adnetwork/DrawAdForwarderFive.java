/*
 * Forwards a DrawAdListener's load or failure to DrawAdLoader, adding the slot it was built with
 * so the loader can tell which request finished.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.draw.DrawAd;
import com.elvazo.ltsdk.adapter.base.draw.DrawAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class DrawAdForwarderFive implements DrawAdListener {

    /**
     * Final fields tie this forwarder to one loader and slot; the ad, code and message reach the
     * loader unchanged.
     */
    public final DrawAdLoader loader;
    public final LTAdSlot slot;

    public DrawAdForwarderFive(final DrawAdLoader loader, final LTAdSlot slot) {
        this.loader = loader;
        this.slot = slot;
    }

    @Override
    public final void onLoaded(DrawAd baseDrawAd) {
        loader.onLoaded(slot, baseDrawAd);
    }

    @Override
    public final void onFail(int code, String msg) {
        loader.onFail(slot, code, msg);
    }
}
