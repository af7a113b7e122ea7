package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes MeiShu interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public final class MeiShuAdLoader extends InterstitialRelay {
    public MeiShuAdLoader(AdNetworkLoader loader, LTAdSlot slot) {
        super(loader, slot);
    }
}
