package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes ShangTui interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public final class ShangTuiAdLoader extends InterstitialRelay {
    public ShangTuiAdLoader(AdNetworkLoader loader, LTAdSlot slot) {
        super(loader, slot);
    }
}
