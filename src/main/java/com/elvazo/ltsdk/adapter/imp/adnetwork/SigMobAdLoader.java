package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes SigMob interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public final class SigMobAdLoader extends InterstitialRelay {
    public SigMobAdLoader(AdNetworkLoader loader, LTAdSlot slot) {
        super(loader, slot);
    }
}
