package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes BeiYe interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public final class BeiYeAdLoader extends InterstitialRelay {
    public BeiYeAdLoader(AdNetworkLoader loader, LTAdSlot slot) {
        super(loader, slot);
    }
}
