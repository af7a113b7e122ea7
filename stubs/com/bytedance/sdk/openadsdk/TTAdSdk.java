// Stand-in for GroMore/CSJ (Pangle) TTAdSdk: init reads the mediation settings file that ships with
// the app (assets/gromore_settings.json), creates each custom network's init loader by class name,
// drives its initializeADN and then reports success.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.standin.Mediator;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile boolean ready;
    private static volatile TTAdConfig config;
    private static volatile Context appContext;

    private TTAdSdk() {
    }

    public interface InitCallback extends Callback {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** Init and start in one call. */
    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        init(context, adConfig);
        start(callback);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (appContext == null || config == null) {
            if (callback != null) callback.fail(4000, "TTAdSdk.init was not called");
            return;
        }
        Mediator mediator;
        try {
            mediator = Mediator.get(appContext);
        } catch (RuntimeException e) {
            if (callback != null) callback.fail(4001, "settings: " + e.getMessage());
            return;
        }
        mediator.initNetworks(appContext, () -> {
            ready = true;
            if (callback != null) callback.success();
        });
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Forgets the init (tests start each app afresh). */
    public static void reset() {
        ready = false;
        config = null;
        appContext = null;
        Mediator.reset();
    }
}
