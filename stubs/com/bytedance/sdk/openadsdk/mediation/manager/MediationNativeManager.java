// Stand-in for GroMore MediationNativeManager: readiness, winning price and release of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    boolean isReady();

    MediationAdEcpmInfo getBestEcpm();

    void destroy();

    boolean isExpress();
}
