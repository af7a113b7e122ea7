/*
 * Sends a draw ad's load result or failure on to DrawAdLoader, adding the slot captured at
 * construction to keep concurrent requests distinct.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.draw.DrawAd;
import com.elvazo.ltsdk.adapter.base.draw.DrawAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class DrawAdForwarderTwo implements DrawAdListener {

    /**
     * Both fields are final; neither callback inspects or alters the ad, code or message it
     * forwards.
     */
    public final DrawAdLoader loader;
    public final LTAdSlot slot;

    public DrawAdForwarderTwo(final DrawAdLoader loader, final LTAdSlot slot) {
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
