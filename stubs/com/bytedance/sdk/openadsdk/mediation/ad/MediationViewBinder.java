// Stand-in for GroMore MediationViewBinder: the ids of the app's self-render layout (the adapters
// read the media view's).
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationViewBinder {
    public int mediaViewId;
}
