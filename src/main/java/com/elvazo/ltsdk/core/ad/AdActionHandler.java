package com.elvazo.ltsdk.core.ad;

import com.elvazo.ltsdk.core.by.core.model.AdMaterialInfo;

public class AdActionHandler {
    /** Whether the ad's material comes from GDT (Tencent's ad network). */
    public static boolean isGdt(AdMaterialInfo ad) {
        return ad != null && ad.originalUrl != null && ad.originalUrl.contains("gdt.qq.com");
    }
}
