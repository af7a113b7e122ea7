// Stand-in for GroMore MediationCustomServiceConfig: what the mediation config gives an adapter for
// one load (the network's own slot id, the bidding type).
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    private final String adnNetworkSlotId;
    private final int biddingType;
    private final String customAdapterJson;

    public MediationCustomServiceConfig(String adnNetworkName, String adnNetworkSlotId, int biddingType,
                                        String customAdapterJson) {
        this.adnNetworkSlotId = adnNetworkSlotId;
        this.biddingType = biddingType;
        this.customAdapterJson = customAdapterJson;
    }

    public String getADNNetworkSlotId() {
        return adnNetworkSlotId;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public String getCustomAdapterJson() {
        return customAdapterJson;
    }
}
