// Stand-in for GroMore MediationCustomSplashLoader: custom network splash adapter base.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.standin.AdnEvents;

public abstract class MediationCustomSplashLoader extends MediationCustomBaseLoader {
    public void showAd(ViewGroup container) {
    }

    public void callSplashAdShow() { event(AdnEvents.SHOW, null); }

    public void callSplashAdClicked() { event(AdnEvents.CLICK, null); }

    public void callSplashAdDismiss() { event(AdnEvents.CLOSE, null); }

    public void callSplashAdSkip() { event(AdnEvents.SKIP, null); }
}
