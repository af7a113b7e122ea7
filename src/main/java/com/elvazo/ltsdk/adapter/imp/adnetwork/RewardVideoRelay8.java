/*
 * Hands reward video outcomes to an AltAdLoader, adding the slot stored at construction to both
 * the loaded result and the failure report.
 */
package com.elvazo.ltsdk.adapter.imp.adnetwork;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoAdListener;
import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoResult;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

public final class RewardVideoRelay8 implements RewardVideoAdListener {
    public final AltAdLoader owner;
    public final LTAdSlot slot;

    public RewardVideoRelay8(AltAdLoader owner, LTAdSlot slot) {
        this.owner = owner;
        this.slot = slot;
    }

    @Override
    public final void onLoaded(RewardVideoResult ad) {
        // The loaded result goes to the owner with the stored slot, untouched.
        owner.handleLoaded(slot, ad);

    }

    @Override
    public final void onFail(int code, String msg) {
        owner.handleFail(slot, code, msg);
    }

}
