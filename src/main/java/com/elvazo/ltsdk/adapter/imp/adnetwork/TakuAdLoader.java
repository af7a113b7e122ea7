package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes Taku interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public final class TakuAdLoader extends InterstitialRelay {
    public TakuAdLoader(AdNetworkLoader loader, LTAdSlot slot) {
        super(loader, slot);
    }
}
