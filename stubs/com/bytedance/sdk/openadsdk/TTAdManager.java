// Stand-in for GroMore/CSJ (Pangle) TTAdManager: makes TTAdNative loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.standin.Mediator;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new Mediator.Native(context);
    }
}
