/*
 * Turns the two DrawAdListener callbacks into calls on a DrawAdLoader that name the stored
 * LTAdSlot: onLoadSuccess(slot, ad) for a loaded DrawAd and onLoadFail(slot, code, msg) for a
 * failure.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.draw.DrawAd;
import com.elvazo.ltsdk.adapter.base.draw.DrawAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class DrawForwarder4 implements DrawAdListener {
    public final DrawAdLoader loader;
    public final LTAdSlot slot;

    public DrawForwarder4(DrawAdLoader loader, LTAdSlot slot) {
        this.loader = loader;
        this.slot = slot;
    }

    @Override
    public void onAdLoaded(DrawAd ad) {
        loader.onLoadSuccess(slot, ad);
    }

    @Override
    public void onFail(int code, String msg) {
        loader.onLoadFail(slot, code, msg);
    }
}
