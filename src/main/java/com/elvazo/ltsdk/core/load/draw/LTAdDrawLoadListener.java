package com.elvazo.ltsdk.core.load.draw;

/**
 * Draw 广告加载监听，回调在主线程
 */
public interface LTAdDrawLoadListener {

    void onAdLoadFailed(int errorCode, String errorMsg);

    void onLoaded(LTDrawAd ad);
}
