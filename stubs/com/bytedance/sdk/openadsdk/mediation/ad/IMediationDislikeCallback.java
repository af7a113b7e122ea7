// Stand-in for GroMore IMediationDislikeCallback: dislike dialog events.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationDislikeCallback {
    void onShow();

    void onSelected(int position, String value);
}
