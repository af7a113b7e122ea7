/*
 * Loads a banner ad. load checks the slot and marks its builder with the banner request type, then
 * runs bidding asynchronously through AdapterManager with no Activity. Bidding reports back
 * through a BiddingCallback wrapped in a PullFailReporter, and each result is forwarded to the
 * listener through MainThreadRunner.runOnMainThread.
 */
package com.elvazo.ltsdk.core.load.banner;

import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.bidding.BiddingManager;
import com.elvazo.ltsdk.bidding.PullFailReporter;
import com.elvazo.ltsdk.bidding.interfaces.BiddingCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdRequestType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.MainThreadRunner;

/**
 * Banner 广告加载器
 */
public class LTAdBannerLoader {

    private final LTAdSlot ltAdSlot;
    private final LTAdBannerLoadListener ltAdBannerLoadListener;

    public LTAdBannerLoader(LTAdSlot ltAdSlot, LTAdBannerLoadListener ltAdBannerLoadListener){
        this.ltAdSlot = ltAdSlot;
        this.ltAdBannerLoadListener = ltAdBannerLoadListener;
    }

    /**
     * 加载广告
     */
    public void load() {
        // A null slot fails at once with code 1001 and starts no bidding; if the listener is also
        // null, the call does nothing.
        if (ltAdSlot == null){
            if (ltAdBannerLoadListener != null)
                MainThreadRunner.runOnMainThread(() -> ltAdBannerLoadListener.onAdLoadFailed(
                        1001,
                        "LTAdSlot is null"));
            return;
        }
        // Sets the ad type before the async start, because startLoad passes this same slot,
        // builder included, into bidding.
        ltAdSlot.getBuilder().setAdType(AdRequestType.BANNER.getValue());
        MainThreadRunner.runAsync(() -> startLoad());
    }

    private void returnFail(int code, String message) {
        MainThreadRunner.runOnMainThread(() -> {
            // Checks the listener again inside the posted task, so a null listener never throws.
            if (ltAdBannerLoadListener != null) {
                ltAdBannerLoadListener.onAdLoadFailed(code, message);
            }
        });
    }

    private void returnSuccess(LTBaseAd ltBaseAd) {
        MainThreadRunner.runOnMainThread(() -> {
            // A null ad is dropped and neither listener method runs; otherwise the ad is cast to
            // LTBannerAd, so bidding for this slot must return that type.
            if (ltBaseAd != null && ltAdBannerLoadListener != null) {
                ltAdBannerLoadListener.onLoaded((LTBannerAd)ltBaseAd);
            }
        });
    }

    private void startLoad() {
        BiddingManager biddingManager = BiddingManager.getInstance();
        // Hands AdapterManager the callback wrapped in a PullFailReporter built with the
        // BiddingManager singleton, not the raw callback.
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
