// Stand-in (GroMore internals): how a custom adapter's call* methods reach the mediation layer.
package com.bytedance.sdk.openadsdk.standin;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;

import java.util.List;

public interface AdnEvents {
    String SHOW = "show", CLICK = "click", CLOSE = "close", SKIP = "skip", COMPLETE = "complete",
            SKIPPED_VIDEO = "skipped_video", ERROR = "error", REWARD = "reward";

    void onLoadSuccess(double price);

    void onNativeLoadSuccess(List<? extends MediationCustomNativeAd> ads);

    void onLoadFail(int code, String msg);

    void onEvent(String name, Object arg);
}
