// Stand-in for GroMore MediationFullScreenManager: readiness, winning price and release of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationFullScreenManager {
    boolean isReady();

    MediationAdEcpmInfo getBestEcpm();

    void destroy();

}
