// Stand-in for GroMore MediationFullScreenManager: readiness and release of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager {
    boolean isReady();

    void destroy();

}
