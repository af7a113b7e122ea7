package com.elvazo.ltsdk.core.load.draw;

import android.view.ViewGroup;

import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

/**
 * Draw 信息流广告
 */
public interface LTDrawAd extends LTBaseAd {

    void setLTAdEventListener(LTAdDrawNativeEventListener listener);

    /** Shows the ad in the container, on the main thread. */
    void showAd(ViewGroup container);
}
