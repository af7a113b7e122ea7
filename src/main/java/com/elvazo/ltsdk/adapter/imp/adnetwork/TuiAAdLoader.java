package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes TuiA interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public final class TuiAAdLoader extends InterstitialRelay {
    public TuiAAdLoader(AdNetworkLoader loader, LTAdSlot slot) {
        super(loader, slot);
    }
}
