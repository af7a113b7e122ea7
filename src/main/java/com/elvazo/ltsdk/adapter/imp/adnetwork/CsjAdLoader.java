package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes Csj interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public final class CsjAdLoader extends InterstitialRelay {
    public CsjAdLoader(AdNetworkLoader loader, LTAdSlot slot) {
        super(loader, slot);
    }
}
