package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes Gain interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public final class GainAdLoader extends InterstitialRelay {
    public GainAdLoader(AdNetworkLoader loader, LTAdSlot slot) {
        super(loader, slot);
    }
}
