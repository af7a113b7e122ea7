/*
 * Loads a draw ad by the same steps as the other loaders. load checks the slot and marks it with
 * the draw request type, then starts bidding asynchronously without an Activity. The wrapped
 * BiddingCallback forwards failures and successes to the listener through
 * MainThreadRunner.runOnMainThread.
 */
package com.elvazo.ltsdk.core.load.draw;

import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.bidding.BiddingManager;
import com.elvazo.ltsdk.bidding.PullFailReporter;
import com.elvazo.ltsdk.bidding.interfaces.BiddingCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdRequestType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.MainThreadRunner;

/**
 * Draw 广告加载器
 */
public class LTAdDrawLoader {

    private final LTAdSlot ltAdSlot;

    private final LTAdDrawLoadListener ltAdDrawLoadListener;

    public LTAdDrawLoader(LTAdSlot ltAdSlot, LTAdDrawLoadListener ltAdDrawLoadListener){
        this.ltAdSlot = ltAdSlot;
        this.ltAdDrawLoadListener = ltAdDrawLoadListener;
    }

    public void load() {
        // Reports code 1001 right away when no slot is given, so no bidding or type change
        // happens.
        if (ltAdSlot == null){
            if (ltAdDrawLoadListener != null)
                MainThreadRunner.runOnMainThread(() -> ltAdDrawLoadListener.onAdLoadFailed(
                        1001,
                        "LTAdSlot is null"));
            return;
        }
        // The draw type must be on the builder before startLoad runs, because bidding reads the
        // same slot.
        ltAdSlot.getBuilder().setAdType(AdRequestType.DRAW.getValue());
        MainThreadRunner.runAsync(() -> startLoad());
    }

    private void returnFail(int code, String message) {
        MainThreadRunner.runOnMainThread(() -> {
            if (ltAdDrawLoadListener != null) {
                ltAdDrawLoadListener.onAdLoadFailed(code, message);
            }
        });
    }

    /**
     * Passes nothing to the listener when bidding succeeds with a null ad.
     */
    private void returnSuccess(LTBaseAd ltBaseAd) {
        MainThreadRunner.runOnMainThread(() -> {
            if (ltBaseAd != null && ltAdDrawLoadListener != null) {
                // The cast means a non-draw ad returned for this slot would throw
                // ClassCastException inside the posted task.
                ltAdDrawLoadListener.onLoaded((LTDrawAd)ltBaseAd);
            }
        });
    }

    private void startLoad() {
        BiddingManager biddingManager = BiddingManager.getInstance();
        // Passes null as the Activity; the PullFailReporter wraps the callback together with the
        // BiddingManager singleton.
        AdapterManager.startBidding(null, ltAdSlot, new PullFailReporter(biddingManager, new BiddingCallback() {
            @Override
            public void fail(int code, String message) {
                returnFail(code, message);
            }

            @Override
            public void success(LTBaseAd ltBaseAd) {
                returnSuccess(ltBaseAd);
            }
        }));
    }

}
