/*
 * Turns BannerAdListener callbacks into AdLoader calls that name the slot; AdLoader.loadCsj sets
 * it as the CsjLoader tracker.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.banner.BaseBannerAd;
import com.elvazo.ltsdk.adapter.base.banner.BannerAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class BannerAdForwarderThree implements BannerAdListener {
    /**
     * Loader and slot are final, so each forwarder serves exactly one request; the ad, code and
     * message pass through unchanged.
     */
    public final AdLoader loader;
    public final LTAdSlot slot;

    public BannerAdForwarderThree(final AdLoader loader, final LTAdSlot slot) {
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
