// Stand-in for the Kuaishou (KS) ad SDK: KsAdSDK. init keeps the config (an empty app id is refused), start reports
// success to the config's start callback; loads go through the placeholder KsLoadManager.
package com.kwad.sdk.api;

import android.content.Context;

import standin.ad.Placeholder;

public final class KsAdSDK {
    private static SdkConfig config;
    private static Context context;
    private static final KsLoadManager LOAD_MANAGER = new PlaceholderLoadManager();

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        KsAdSDK.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return sdkConfig != null && !Placeholder.noSlot(sdkConfig.appId);
    }

    public static void start() {
        SdkConfig c = config;
        if (c == null || c.startCallback == null) return;
        Placeholder.answer(() -> {
            if (Placeholder.noSlot(c.appId)) c.startCallback.onFail(40001, "app id is empty");
            else c.startCallback.onSuccess();
        });
    }

    static Context context() {
        return context;
    }

    public static String getSDKVersion() {
        return "3.3.69";
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
