/*
 * Relays DrawAdListener callbacks to DrawAdLoader, attaching the slot fixed at construction so
 * each result is matched to its request.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.draw.DrawAd;
import com.elvazo.ltsdk.adapter.base.draw.DrawAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class DrawAdForwarderOne implements DrawAdListener {

    /**
     * Both references are final; onLoaded and onFail forward their arguments as received, with no
     * filtering.
     */
    public final DrawAdLoader loader;
    public final LTAdSlot slot;

    public DrawAdForwarderOne(final DrawAdLoader loader, final LTAdSlot slot) {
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
