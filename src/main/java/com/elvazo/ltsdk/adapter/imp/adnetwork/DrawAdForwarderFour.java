/*
 * Passes a draw ad's loaded or failed result on to DrawAdLoader together with the stored slot, so
 * results from several requests stay apart.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.draw.DrawAd;
import com.elvazo.ltsdk.adapter.base.draw.DrawAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class DrawAdForwarderFour implements DrawAdListener {

    /**
     * Set once in the constructor; no callback checks or alters its arguments before forwarding
     * them.
     */
    public final DrawAdLoader loader;
    public final LTAdSlot slot;

    public DrawAdForwarderFour(final DrawAdLoader loader, final LTAdSlot slot) {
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
