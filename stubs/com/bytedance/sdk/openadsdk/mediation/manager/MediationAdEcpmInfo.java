// Stand-in for GroMore MediationAdEcpmInfo: the price and network of the ad that won.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationAdEcpmInfo {
    private final String sdkName;
    private final String ecpm;
    private final String levelTag;

    public MediationAdEcpmInfo(String sdkName, String ecpm, String levelTag) {
        this.sdkName = sdkName;
        this.ecpm = ecpm;
        this.levelTag = levelTag;
    }

    public String getSdkName() { return sdkName; }

    public String getEcpm() { return ecpm; }

    public String getLevelTag() { return levelTag; }
}
