/*
 * Adapts the network-level BannerAdListener to AdLoader's slot-keyed callbacks for one request;
 * AdLoader.loadQingYun attaches it to the QingYun loader.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.banner.BaseBannerAd;
import com.elvazo.ltsdk.adapter.base.banner.BannerAdListener;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class BannerAdForwarderOne implements BannerAdListener {
    /**
     * Both fields are fixed at construction, so every callback reports against the slot of the
     * request that made this forwarder.
     */
    public final AdLoader loader;
    public final LTAdSlot slot;

    public BannerAdForwarderOne(final AdLoader loader, final LTAdSlot slot) {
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
