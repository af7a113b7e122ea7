// Stand-in for GroMore MediationCustomInterstitialLoader: custom network interstitial adapter base.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.standin.AdnEvents;

public abstract class MediationCustomInterstitialLoader extends MediationCustomBaseLoader {
    public void showAd(Activity activity) {
    }

    public void callInterstitialShow() { event(AdnEvents.SHOW, null); }

    public void callInterstitialAdClick() { event(AdnEvents.CLICK, null); }

    public void callInterstitialClosed() { event(AdnEvents.CLOSE, null); }
}
