// Stand-in for GroMore MediationCustomNativeDislikeDialog: a custom native ad's dislike handler.
package com.bytedance.sdk.openadsdk.mediation.custom;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike;

import java.util.Map;

public abstract class MediationCustomNativeDislikeDialog {
    public void dislikeClick(String reason, Map<String, Object> extra) {
    }

    public abstract MediationAdDislike getDislikeDialog(Activity activity, Map<String, Object> extra);
}
