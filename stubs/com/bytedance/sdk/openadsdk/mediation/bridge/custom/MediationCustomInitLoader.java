// Stand-in for GroMore MediationCustomInitLoader: a custom network's init adapter; GroMore creates
// it by class name and calls initializeADN once, the adapter answers with callInitSuccess.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public abstract class MediationCustomInitLoader {
    private volatile boolean init;
    private final java.util.List<Runnable> waiters = new java.util.concurrent.CopyOnWriteArrayList<>();

    public abstract void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> extra);

    public abstract String getNetworkSdkVersion();

    public String getBiddingToken(Context context, Map<String, Object> extra) {
        return null;
    }

    public final void callInitSuccess() {
        init = true;
        for (Runnable r : waiters) r.run();
        waiters.clear();
    }

    public boolean isInit() {
        return init;
    }

    /** Mediation layer: runs r once the network has reported init success (at once if it has). */
    public void whenInit(Runnable r) {
        if (init) {
            r.run();
        } else {
            waiters.add(r);
            if (init && waiters.remove(r)) r.run();
        }
    }
}
