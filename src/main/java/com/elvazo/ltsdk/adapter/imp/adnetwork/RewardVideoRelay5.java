/*
 * Turns reward video success and failure callbacks into owner calls on an AltAdLoader, each
 * carrying the slot stored at construction.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdListener;
import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoResult;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class RewardVideoRelay5 implements RewardVideoAdListener {
    public final AltAdLoader owner;
    public final LTAdSlot slot;

    public RewardVideoRelay5(AltAdLoader owner, LTAdSlot slot) {
        this.owner = owner;
        this.slot = slot;
    }

    @Override
    public final void onLoaded(RewardVideoResult ad) {
        // The result is handed over unchanged, paired with the stored slot.
        owner.handleLoaded(slot, ad);
    }

    @Override
    public final void onFail(int code, String msg) {
        owner.handleFail(slot, code, msg);
    }

}
