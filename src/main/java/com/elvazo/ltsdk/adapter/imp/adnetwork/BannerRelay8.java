/*
 * Sends banner load results to the owning AdLoader. Both callbacks add the slot captured in the
 * constructor before forwarding.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.banner.BannerAdListener;
import com.elvazo.ltsdk.adapter.base.banner.BaseBannerAd;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class BannerRelay8 implements BannerAdListener {
    public final AdLoader owner;
    public final LTAdSlot slot;

    public BannerRelay8(AdLoader owner, LTAdSlot slot) {
        this.owner = owner;
        this.slot = slot;
    }

    @Override
    public final void onLoaded(BaseBannerAd ad) {
        owner.handleLoaded(slot, ad);
    }

    @Override
    public final void onFail(int code, String msg) {
        // Code and message pass straight through to the owner with the stored slot.
        owner.handleFail(slot, code, msg);
    }

}
