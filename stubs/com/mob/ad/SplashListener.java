// Stand-in for the MobTech ad SDK (com.mob.ad): SplashListener.
package com.mob.ad;

public interface SplashListener {
    void onAdLoaded(SplashAd ad);

    void onAdError(int code, String msg);

    void onAdTick(long millisUntilFinished);

    void onAdExposure();

    void onAdClick();

    void onAdClosed();
}
