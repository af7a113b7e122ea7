package com.elvazo.ltsdk.core.load.interstitial;

/**
 * 插屏广告展示事件，回调在主线程
 */
public interface LTAdInterstitialEventListener {

    void onAdClicked();

    void onAdShow();

    void onClosed();

    void onAdRenderFail(int errorCode, String errorMsg);
}
