/*
 * Loads an interstitial ad and, unlike the other loaders, can pass an Activity into bidding. load
 * checks the slot and sets the interstitial request type, then startLoad runs asynchronously and
 * calls AdapterManager.startBidding with the stored Activity. Results arrive through a
 * BiddingCallback wrapped in a PullFailReporter and reach the listener through
 * MainThreadRunner.runOnMainThread.
 */
package com.elvazo.ltsdk.core.load.interstitial;

import android.app.Activity;

import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.bidding.BiddingManager;
import com.elvazo.ltsdk.bidding.PullFailReporter;
import com.elvazo.ltsdk.bidding.interfaces.BiddingCallback;
import com.elvazo.ltsdk.core.http.reqeust.AdRequestType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.utils.MainThreadRunner;

/**
 * 插屏广告加载器
 */
public class LTAdInterstitialLoader {

    /**
     * Not final, because only the three-argument constructor sets it; after the two-argument
     * constructor it stays null, and null is what bidding then receives.
     */
    private Activity activity;

    private final LTAdSlot ltAdSlot;

    private final LTAdInterstitialLoadListener ltAdInterstitialLoadListener;

    public LTAdInterstitialLoader(Activity activity, LTAdSlot ltAdSlot, LTAdInterstitialLoadListener ltAdInterstitialLoadListener){
        this.activity = activity;
        this.ltAdSlot = ltAdSlot;
        this.ltAdInterstitialLoadListener = ltAdInterstitialLoadListener;
    }

    /**
     * Leaves activity null, so startLoad calls startBidding with a null Activity, just as the
     * banner, draw and reward loaders do.
     */
    public LTAdInterstitialLoader(LTAdSlot ltAdSlot, LTAdInterstitialLoadListener ltAdInterstitialLoadListener){
        this.ltAdSlot = ltAdSlot;
        this.ltAdInterstitialLoadListener = ltAdInterstitialLoadListener;
    }

    public void load() {
        // 判断 ltAdSlot 不为空，否则返回错误
        if (ltAdSlot == null){
            // With a null listener the null-slot case returns silently; otherwise the listener
            // gets code 1001.
            if (ltAdInterstitialLoadListener != null)
                MainThreadRunner.runOnMainThread(() -> ltAdInterstitialLoadListener.onAdLoadFailed(
                        1001,
                        "LTAdSlot is null"));
            return;
        }
        // Request type is written into the shared slot builder before the async step so that
        // bidding sees it.
        ltAdSlot.getBuilder().setAdType(AdRequestType.INTERSTITIAL.getValue());
        MainThreadRunner.runAsync(() -> startLoad());
    }

    private void returnFail(int code, String message) {
        MainThreadRunner.runOnMainThread(() -> {
            if (ltAdInterstitialLoadListener != null) {
                ltAdInterstitialLoadListener.onAdLoadFailed(code, message);
            }
        });
    }

    private void returnSuccess(LTBaseAd ltBaseAd) {
        MainThreadRunner.runOnMainThread(() -> {
            // Skips the listener on a null ad, and casts any other ad to LTInterstitialAd.
            if (ltBaseAd != null && ltAdInterstitialLoadListener != null) {
                ltAdInterstitialLoadListener.onLoaded((LTInterstitialAd)ltBaseAd);
            }
        });
    }

    private void startLoad() {
        BiddingManager biddingManager = BiddingManager.getInstance();
        // Bidding receives whichever Activity the constructor stored, which may be null.
        AdapterManager.startBidding(activity, ltAdSlot, new PullFailReporter(biddingManager, new BiddingCallback() {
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
