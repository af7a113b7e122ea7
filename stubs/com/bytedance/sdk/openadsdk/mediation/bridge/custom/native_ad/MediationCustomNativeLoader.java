// Stand-in for GroMore MediationCustomNativeLoader: custom network feed adapter base; a load answers
// with a list of MediationCustomNativeAd.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.standin.AdnEvents;
import com.bytedance.sdk.openadsdk.standin.Mediator;

import java.util.ArrayList;
import java.util.List;

public abstract class MediationCustomNativeLoader extends MediationCustomBaseLoader {
    private AdnEvents nativeEvents;

    @Override
    public void attach(AdnEvents events, com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig config,
                       boolean expressRender) {
        super.attach(events, config, expressRender);
        nativeEvents = events;
    }

    public void callLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
        Mediator.onMain(() -> { if (nativeEvents != null) nativeEvents.onNativeLoadSuccess(ads == null ? new ArrayList<>() : ads); });
    }
}
