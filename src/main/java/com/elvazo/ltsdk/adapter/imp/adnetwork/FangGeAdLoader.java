package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes FangGe interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public final class FangGeAdLoader extends InterstitialRelay {
    public FangGeAdLoader(AdNetworkLoader loader, LTAdSlot slot) {
        super(loader, slot);
    }
}
