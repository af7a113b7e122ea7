// Stand-in for GroMore MediationCustomBannerLoader: custom network banner adapter base.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.standin.AdnEvents;

public abstract class MediationCustomBannerLoader extends MediationCustomBaseLoader {
    public View getAdView() {
        return null;
    }

    public void callBannerAdShow() { event(AdnEvents.SHOW, null); }

    public void callBannerAdClick() { event(AdnEvents.CLICK, null); }

    public void callBannerAdClosed() { event(AdnEvents.CLOSE, null); }
}
