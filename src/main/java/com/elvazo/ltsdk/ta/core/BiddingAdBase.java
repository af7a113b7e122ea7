/*
 * Extends a bidding session with a primary BiddingController, a secondary AdController and a
 * BiddingHelper built from both. notifyFailure and notifySuccess share the session's completed
 * flag, so whichever runs first resets the primary controller, reports to the subclass, marks the
 * helper finished and dispatches it, while any later call returns at once.
 */
package com.elvazo.ltsdk.ta.core;

import com.elvazo.ltsdk.ta.core.controller.AdController;
import com.elvazo.ltsdk.ta.core.controller.BiddingController;
import com.elvazo.ltsdk.ta.core.interfaces.IJuTuiMaterialData;
import com.elvazo.ltsdk.ta.core.modle.AdError;
import com.elvazo.ltsdk.ta.core.modle.IJuTuiBiddingAdData;
import com.elvazo.ltsdk.ta.core.utils.BiddingHelper;

public abstract class BiddingAdBase extends BiddingSession {

    public final BiddingController primaryController = new BiddingController();
    public final AdController secondaryController = new AdController();

    public boolean bidSucceeded;

    public final BiddingHelper biddingHelper;

    public BiddingAdBase(AdRequestParams params) {
        super(params);
        this.biddingHelper = new BiddingHelper(params, primaryController, secondaryController);
    }

    public final void notifyFailure(AdError error) {
        if (!completed.compareAndSet(false, true)) {
            return;
        }
        primaryController.reset();

        onError(error);
        biddingHelper.finished = true;
        biddingHelper.dispatch();
    }


    public final void notifySuccess(IJuTuiBiddingAdData adData) {
        if (!completed.compareAndSet(false, true)) {
            return;
        }
        primaryController.reset();
        // Material data is stored only if the bid result also implements IJuTuiMaterialData;
        // otherwise the field is set to null.
        this.materialData = adData instanceof IJuTuiMaterialData ? (IJuTuiMaterialData) adData : null;

        onBiddingSuccess(adData);
        biddingHelper.finished = true;
        biddingHelper.dispatch();
        bidSucceeded = true;
    }

    public abstract void onBiddingSuccess(IJuTuiBiddingAdData adData);

}
