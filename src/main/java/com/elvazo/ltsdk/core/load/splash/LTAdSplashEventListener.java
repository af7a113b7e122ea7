package com.elvazo.ltsdk.core.load.splash;

/**
 * 开屏广告展示事件，回调在主线程
 */
public interface LTAdSplashEventListener {

    void onAdClicked();

    void onAdRenderFail(int errorCode, String errorMsg);

    void onAdShow();

    void onAdSkip();

    void onClosed();
}
