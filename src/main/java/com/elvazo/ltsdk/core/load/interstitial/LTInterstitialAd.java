package com.elvazo.ltsdk.core.load.interstitial;

import android.app.Activity;

import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

/**
 * 插屏广告
 */
public interface LTInterstitialAd extends LTBaseAd {

    void setLTAdEventListener(LTAdInterstitialEventListener listener);

    /** Shows the ad over the activity, on the main thread. */
    void showAd(Activity activity);
}
