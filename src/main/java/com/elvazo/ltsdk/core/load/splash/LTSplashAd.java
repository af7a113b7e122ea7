package com.elvazo.ltsdk.core.load.splash;

import android.view.ViewGroup;

import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

/**
 * 开屏广告
 */
public interface LTSplashAd extends LTBaseAd {

    void setLTAdEventListener(LTAdSplashEventListener listener);

    /** Shows the ad in the container, on the main thread. */
    void showAd(ViewGroup container);
}
