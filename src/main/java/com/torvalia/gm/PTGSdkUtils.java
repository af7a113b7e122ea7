package com.torvalia.gm;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.torvalia.adsdk.lib.model.AdLoadType;

public class PTGSdkUtils {
    /**
     * The PTG load type for a mediation request: a request for more than one ad is a preload, a
     * single ad is to be shown now; no slot gives UNKNOWN.
     */
    public static AdLoadType buildAdLoadType(AdSlot adSlot) {
        if (adSlot == null) {
            return AdLoadType.UNKNOWN;
        }
        return adSlot.getAdCount() > 1 ? AdLoadType.PRELOAD : AdLoadType.LOAD;
    }
}
