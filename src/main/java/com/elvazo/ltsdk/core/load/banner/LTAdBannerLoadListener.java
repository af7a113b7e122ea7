package com.elvazo.ltsdk.core.load.banner;

/**
 * Banner 广告加载监听，回调在主线程
 */
public interface LTAdBannerLoadListener {

    void onAdLoadFailed(int errorCode, String errorMsg);

    void onLoaded(LTBannerAd ad);
}
