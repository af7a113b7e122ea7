package com.elvazo.ltsdk.core.load.interstitial;

/**
 * 插屏广告加载监听，回调在主线程
 */
public interface LTAdInterstitialLoadListener {

    void onAdLoadFailed(int errorCode, String errorMsg);

    void onLoaded(LTInterstitialAd ad);
}
