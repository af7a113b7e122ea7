/*
 * Receives the interstitial load result, stores the ad in the adapter and passes its price to
 * bidding; errors go straight to onLoadFail.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLInterstitial;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlinter.LTMBZLAdNative;

public final class InterstitialLoadListener implements LTMBZLAdNative.InterstitialAdLoadListener {

    public final InterstitialAdapter adapter;

    public InterstitialLoadListener(InterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        adapter.onLoadFail(code, message);
    }

    @Override
    public void onInterstitialAdLoad(LTMBZLInterstitial ltmbzlInterstitial) {
        if (ltmbzlInterstitial == null) {
            adapter.onLoadFail(0, "load success but ad is null");
            return;
        }
        adapter.interstitialAd = ltmbzlInterstitial;
        // Only a positive ecpm is passed on as the bid; zero or negative values are reported as 0,
        // so an ecpm of -2 bids 0.
        if (adapter.interstitialAd.getEcpm() > 0) {
            adapter.handleBidResult(adapter.interstitialAd.getEcpm(), "");
        } else {
            adapter.handleBidResult(0, "");
        }
    }
}
