// Stand-in for GroMore MediationSplashManager: readiness, winning price and release of a loaded ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationSplashManager {
    boolean isReady();

    MediationAdEcpmInfo getBestEcpm();

    void destroy();

}
