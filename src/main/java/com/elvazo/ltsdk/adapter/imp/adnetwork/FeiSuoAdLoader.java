package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes FeiSuo interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public final class FeiSuoAdLoader extends InterstitialRelay {
    public FeiSuoAdLoader(AdNetworkLoader loader, LTAdSlot slot) {
        super(loader, slot);
    }
}
