// Stand-in for GroMore MediationCustomFullVideoLoader: custom network full-screen video adapter base.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.standin.AdnEvents;

public abstract class MediationCustomFullVideoLoader extends MediationCustomBaseLoader {
    public void showAd(Activity activity) {
    }

    public void callFullVideoAdShow() { event(AdnEvents.SHOW, null); }

    public void callFullVideoAdClick() { event(AdnEvents.CLICK, null); }

    public void callFullVideoAdClosed() { event(AdnEvents.CLOSE, null); }

    public void callFullVideoComplete() { event(AdnEvents.COMPLETE, null); }

    public void callFullVideoError() { event(AdnEvents.ERROR, null); }

    public void callFullVideoSkippedVideo() { event(AdnEvents.SKIPPED_VIDEO, null); }
}
