/*
 * Bridges one banner request's outcome to AdLoader, adding the slot the listener was built with;
 * AdLoader.loadBLK installs it on the BLK loader.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.banner.BaseBannerAd;
import com.elvazo.ltsdk.adapter.base.banner.BannerAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class BannerAdForwarderTwo implements BannerAdListener {
    /**
     * Set once in the constructor; neither callback filters or changes its arguments before
     * handing them to the loader.
     */
    public final AdLoader loader;
    public final LTAdSlot slot;

    public BannerAdForwarderTwo(final AdLoader loader, final LTAdSlot slot) {
        this.loader = loader;
        this.slot = slot;
    }

    @Override
    public final void onLoaded(BaseBannerAd baseBannerAd) {
        loader.onLoaded(slot, baseBannerAd);
    }

    @Override
    public final void onFail(int code, String msg) {
        loader.onFail(slot, code, msg);
    }
}
