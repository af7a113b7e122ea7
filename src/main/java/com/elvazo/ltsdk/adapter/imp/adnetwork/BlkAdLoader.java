package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes Blk interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public final class BlkAdLoader extends InterstitialRelay {
    public BlkAdLoader(AdNetworkLoader loader, LTAdSlot slot) {
        super(loader, slot);
    }
}
