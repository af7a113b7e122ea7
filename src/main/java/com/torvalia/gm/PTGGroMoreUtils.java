package com.torvalia.gm;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.torvalia.adsdk.lib.interf.PtgNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class PTGGroMoreUtils {
    /**
     * Copies the PTG ad's texts and images onto the mediation ad, for self-render layouts.
     */
    public static void setInfo(MediationCustomNativeAd mediationAd, PtgNativeExpressAd ad) {
        if (mediationAd == null || ad == null) {
            return;
        }
        mediationAd.setTitle(ad.getTitle());
        mediationAd.setDescription(ad.getDescription());
        mediationAd.setActionText(ad.getButtonText());
        mediationAd.setIconUrl(ad.getIconUrl());
        mediationAd.setImageUrl(ad.getImageUrl());
        if (ad.getImageUrl() != null) {
            List<String> images = new ArrayList<>();
            images.add(ad.getImageUrl());
            mediationAd.setImageList(images);
        }
        // 5 = video, 3 = large image (the mediation image modes the app's feed layouts use).
        mediationAd.setAdImageMode(ad.isVideo() ? 5 : 3);
        mediationAd.setSource("ptg");
    }
}
