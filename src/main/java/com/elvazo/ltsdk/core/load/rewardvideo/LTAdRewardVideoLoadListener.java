package com.elvazo.ltsdk.core.load.rewardvideo;

/**
 * 激励视频广告加载监听，回调在主线程
 */
public interface LTAdRewardVideoLoadListener {

    void onAdLoadFailed(int errorCode, String errorMsg);

    void onLoaded(LTRewardVideoAd ad);
}
