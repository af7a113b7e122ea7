/*
 * Loads a reward video ad. load checks the slot and sets the reward request type on its builder,
 * then starts bidding asynchronously with no Activity. A BiddingCallback wrapped in a
 * PullFailReporter receives the result, and each outcome is posted to the listener through
 * MainThreadRunner.runOnMainThread.
 */
package com.elvazo.ltsdk.core.load.rewardvideo;

import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.bidding.BiddingManager;
import com.elvazo.ltsdk.bidding.PullFailReporter;
import com.elvazo.ltsdk.bidding.interfaces.BiddingCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdRequestType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.MainThreadRunner;

/**
 * 激励视频广告加载器
 */
public class LTAdRewardVideoLoader {

    private final LTAdSlot ltAdSlot;

    private final LTAdRewardVideoLoadListener ltAdRewardVideoLoadListener;

    public LTAdRewardVideoLoader(LTAdSlot ltAdSlot, LTAdRewardVideoLoadListener ltAdRewardVideoLoadListener){
        this.ltAdSlot = ltAdSlot;
        this.ltAdRewardVideoLoadListener = ltAdRewardVideoLoadListener;
    }

    public void load() {
        // A missing slot is reported as code 1001 with the message "LTAdSlot is null" and ends the
        // call before any async work starts.
        if (ltAdSlot == null){
            if (ltAdRewardVideoLoadListener != null)
                MainThreadRunner.runOnMainThread(() -> ltAdRewardVideoLoadListener.onAdLoadFailed(
                        1001,
                        "LTAdSlot is null"));
            return;
        }
        // Changes the caller's slot builder in place, so the reward type stays set on that slot
        // after this call.
        ltAdSlot.getBuilder().setAdType(AdRequestType.REWARD.getValue());
        MainThreadRunner.runAsync(() -> startLoad());
    }

    private void returnFail(int code, String message) {
        MainThreadRunner.runOnMainThread(() -> {
            if (ltAdRewardVideoLoadListener != null) {
                // The listener is checked inside the posted task as well, so a null listener never
                // throws.
                ltAdRewardVideoLoadListener.onAdLoadFailed(code, message);
            }
        });
    }

    private void returnSuccess(LTBaseAd ltBaseAd) {
        MainThreadRunner.runOnMainThread(() -> {
            // A successful bid with a null ad produces no callback at all; a non-null ad must be
            // an LTRewardVideoAd for the cast to work.
            if (ltBaseAd != null && ltAdRewardVideoLoadListener != null) {
                ltAdRewardVideoLoadListener.onLoaded((LTRewardVideoAd)ltBaseAd);
            }
        });
    }

    private void startLoad() {
        BiddingManager biddingManager = BiddingManager.getInstance();
        // Bidding runs without an Activity, and its callback is wrapped together with the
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
