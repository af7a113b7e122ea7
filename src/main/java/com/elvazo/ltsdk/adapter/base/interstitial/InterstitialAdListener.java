package com.elvazo.ltsdk.adapter.base.interstitial;

/**
 * Load result of one interstitial network request.
 */
public interface InterstitialAdListener {

    void onLoaded(BaseInterstitialAdapter ad);

    void onFail(int code, String msg);
}
