package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes Lite interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public final class LiteAdLoader extends InterstitialRelay {
    public LiteAdLoader(AdNetworkLoader loader, LTAdSlot slot) {
        super(loader, slot);
    }
}
