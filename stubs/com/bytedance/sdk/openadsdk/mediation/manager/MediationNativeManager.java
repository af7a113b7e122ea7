// Stand-in for GroMore MediationNativeManager: readiness and kind (express or not) of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    boolean isReady();

    boolean isExpress();
}
