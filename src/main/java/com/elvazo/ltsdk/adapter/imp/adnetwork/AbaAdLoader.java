package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes Aba interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public final class AbaAdLoader extends InterstitialRelay {
    public AbaAdLoader(AdNetworkLoader loader, LTAdSlot slot) {
        super(loader, slot);
    }
}
