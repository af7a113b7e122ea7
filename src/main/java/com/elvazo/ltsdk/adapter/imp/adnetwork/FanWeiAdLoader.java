package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes FanWei interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public final class FanWeiAdLoader extends InterstitialRelay {
    public FanWeiAdLoader(AdNetworkLoader loader, LTAdSlot slot) {
        super(loader, slot);
    }
}
