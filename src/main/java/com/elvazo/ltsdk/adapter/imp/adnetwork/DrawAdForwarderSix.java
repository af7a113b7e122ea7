/*
 * Carries a draw ad request's success or failure back to DrawAdLoader, tagging it with the slot
 * this forwarder was created for.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.draw.DrawAd;
import com.elvazo.ltsdk.adapter.base.draw.DrawAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class DrawAdForwarderSix implements DrawAdListener {

    /**
     * Fields are fixed at construction; the ad, error code and message go to the loader without
     * change.
     */
    public final DrawAdLoader loader;
    public final LTAdSlot slot;

    public DrawAdForwarderSix(final DrawAdLoader loader, final LTAdSlot slot) {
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
