// Stand-in for the LTMBZL (AIBIAI) ad network SDK: init/start, and the ad manager that makes the
// request objects. It answers every request with one placeholder ad ("Ad"), or fails when the
// SDK was not started or the code id is empty. The ads' eCPM is the system property
// "ltmbzl.ecpm" (default 0).
package com.elvazo.ltsdk.core.zl.adsdk;

import android.content.Context;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.LTMBZLConfig;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlinter.LTMBZLAdNative;

public final class AdSdk {
    private static volatile LTMBZLConfig config;
    private static volatile Context appContext;
    private static volatile boolean started;
    private static final AdManager MANAGER = new AdManager();

    private AdSdk() {
    }

    public interface Callback {
        void onSuccess();

        void onFail(int code, String message);
    }

    public static void init(Context context, LTMBZLConfig cfg) {
        appContext = context == null ? null : context.getApplicationContext();
        config = cfg;
    }

    public static void start(Callback callback) {
        if (config == null || appContext == null) {
            if (callback != null) callback.onFail(1001, "AdSdk.init not called");
            return;
        }
        if (config.getAppId() == null || config.getAppId().isEmpty()) {
            if (callback != null) callback.onFail(1002, "appId is empty");
            return;
        }
        started = true;
        if (callback != null) callback.onSuccess();
    }

    static boolean isStarted() {
        return started;
    }

    public static AdManager getAdManager() {
        return MANAGER;
    }

    public static final class AdManager {
        public LTMBZLAdNative createAdNative(Context context) {
            return new AdNativeImpl(context);
        }
    }
}
