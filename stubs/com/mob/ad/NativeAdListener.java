// Stand-in for the MobTech ad SDK (com.mob.ad): NativeAdListener.
package com.mob.ad;

public interface NativeAdListener {
    void onNativeAdLoad(NativeAd ad);

    void onAdError(int code, String msg);

    void onAdExposure();

    void onAdClick();

    void onAdClosed();
}
