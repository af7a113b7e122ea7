package com.elvazo.ltsdk.core.load.draw;

/**
 * Draw 广告展示事件，回调在主线程
 */
public interface LTAdDrawNativeEventListener {

    void onAdClicked();

    void onAdShow();

    void onClosed();

    void onAdRenderFail(int errorCode, String errorMsg);
}
