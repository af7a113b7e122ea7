// Stand-in for GroMore MediationCustomRewardVideoLoader: custom network reward video adapter base.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.bytedance.sdk.openadsdk.standin.AdnEvents;

public abstract class MediationCustomRewardVideoLoader extends MediationCustomBaseLoader {
    public void showAd(Activity activity) {
    }

    public void callRewardVideoAdShow() { event(AdnEvents.SHOW, null); }

    public void callRewardVideoAdClick() { event(AdnEvents.CLICK, null); }

    public void callRewardVideoAdClosed() { event(AdnEvents.CLOSE, null); }

    public void callRewardVideoComplete() { event(AdnEvents.COMPLETE, null); }

    public void callRewardVideoError() { event(AdnEvents.ERROR, null); }

    public void callRewardVideoSkippedVideo() { event(AdnEvents.SKIPPED_VIDEO, null); }

    public void callRewardVideoRewardVerify(MediationRewardItem item) { event(AdnEvents.REWARD, item); }
}
