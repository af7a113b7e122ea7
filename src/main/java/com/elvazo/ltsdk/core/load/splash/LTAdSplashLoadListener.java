package com.elvazo.ltsdk.core.load.splash;

/**
 * 开屏广告加载监听，回调在主线程
 */
public interface LTAdSplashLoadListener {

    void onAdLoadFailed(int errorCode, String errorMsg);

    void onLoaded(LTSplashAd ad);
}
