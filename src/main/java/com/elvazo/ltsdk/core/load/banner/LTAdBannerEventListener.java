package com.elvazo.ltsdk.core.load.banner;

/**
 * Banner 广告展示事件，回调在主线程
 */
public interface LTAdBannerEventListener {

    void onAdClicked();

    void onAdShow();

    void onClosed();

    void onAdRenderFail(int errorCode, String errorMsg);
}
