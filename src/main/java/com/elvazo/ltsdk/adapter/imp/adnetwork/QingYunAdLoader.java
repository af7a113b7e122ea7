package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes QingYun interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public final class QingYunAdLoader extends InterstitialRelay {
    public QingYunAdLoader(AdNetworkLoader loader, LTAdSlot slot) {
        super(loader, slot);
    }
}
