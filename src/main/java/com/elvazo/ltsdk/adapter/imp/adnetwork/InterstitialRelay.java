package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.interstitial.BaseInterstitialAdapter;
import com.elvazo.ltsdk.adapter.base.interstitial.InterstitialAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * Passes one network's interstitial results on to AdNetworkLoader with the slot it was built with.
 */
public abstract class InterstitialRelay implements InterstitialAdListener {
    public final AdNetworkLoader loader;
    public final LTAdSlot slot;

    protected InterstitialRelay(AdNetworkLoader loader, LTAdSlot slot) {
        this.loader = loader;
        this.slot = slot;
    }

    @Override
    public void onLoaded(BaseInterstitialAdapter ad) {
        loader.onLoaded(slot, ad);
    }

    @Override
    public void onFail(int code, String msg) {
        loader.onFail(slot, code, msg);
    }
}
