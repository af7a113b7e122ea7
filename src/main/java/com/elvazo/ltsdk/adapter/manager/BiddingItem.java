package com.elvazo.ltsdk.adapter.manager;

import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

/**
 * One loaded ad taking part in bidding, with the channel copy of the slot it was loaded for.
 */
public final class BiddingItem {
    public final LTBaseAd ad;
    public final LTAdSlot slot;

    public BiddingItem(LTBaseAd ad, LTAdSlot slot) {
        this.ad = ad;
        this.slot = slot;
    }
}
