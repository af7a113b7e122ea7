/*
 * Lists the ad source channels and maps configuration names back to constants. Each channel has a
 * one-letter id, a display name and a fully qualified class name string. fromSdkName matches on
 * the display name rather than the constant name, and falls back to CUSTOM for anything it does
 * not recognise.
 */
package com.elvazo.ltsdk.adapter.base;

public enum AdSdkChannel {
    /**
     * AdReportTracker singles out this constant for different report handling.
     */
    LITEMOB("F", "LITEMOB", "com.elvazo.ltsdk.core.LTAdSdk"),
    SIGMOB_SDK("I", "SIGMOB_SDK", "com.sigmob.windad.WindAds"),
    TUIA_SDK("J", "TUIA_SDK", "com.elvazo.ltsdk.ta.core.JuTuiAdSdk"),
    ADGAIN_SDK("E", "ADGAIN_SDK", "com.elvazo.ltsdk.gt.api.AdGainSdk"),
    FG_SDK("C", "FG_SDK", "com.elvazo.ltadsdk.SYAdSdk"),
    MEISHU_SDK("G", "MEISHU_SDK", "com.elvazo.ltsdk.art.core.AdSdk"),
    FANWEI_SDK("D", "FANCY_SDK", "com.elvazo.ltsdk.core.fy.adsdk.lib.PtgAdSdk"),
    TAKU_SDK("K", "TAKU_SDK", "com.elvazo.ltsdk.core.tp.sdk.api.LTAdtpInit"),
    QINGYUN_SDK("H", "QINGYUN_SDK", "com.elvazo.ltsdk.core.qy.ads.LTAdQYSdk"),
    BRUKEN_SDK("L", "BRUKEN_SDK", "com.elvazo.ltsdk.core.blk.LTBLK"),
    FEISUO_SDK("M", "FEISUO_SDK", "com.elvazo.ltsdk.core.fs.api.FissionSdk"),
    SHANGTUI_SDK("N", "SHANGTUI_SDK", "com.elvazo.ltsdk.core.kat.sdk.LtmbSdk"),
    CSJ_SDK("B", "CSJ_SDK", "com.elvazo.ltsdk.core.csj.init.CsjInit"),
    AIBIAI_SDK("O", "AIBIAI_SDK", "com.elvazo.ltsdk.core.zl.adsdk.AdSdk"),
    BEIYE_SDK("P", "BEIYE_SDK", "com.elvazo.ltsdk.core.by.core.config.LTAdSDK"),
    CUSTOM("0", "CUSTOM", "CUSTOM");

    private final String id;
    /**
     * Can differ from the enum's own name(): FANWEI_SDK stores "FANCY_SDK".
     */
    private final String name;
    private final String pkgName;

    AdSdkChannel(String id, String name, String pkgName) {
        this.id = id;
        this.name = name;
        this.pkgName = pkgName;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getPkgName() {
        return pkgName;
    }

    /**
     * A null name throws NullPointerException from the String switch; any unlisted name yields
     * CUSTOM.
     */
    public static AdSdkChannel fromSdkName(String name) {
        switch (name) {
            case "CSJ_SDK":
                return CSJ_SDK;
            case "ADGAIN_SDK":
                return ADGAIN_SDK;
            case "TAKU_SDK":
                return TAKU_SDK;
            case "MEISHU_SDK":
                return MEISHU_SDK;
            case "SIGMOB_SDK":
                return SIGMOB_SDK;
            case "QINGYUN_SDK":
                return QINGYUN_SDK;
            // Lookup uses the stored display name, so the string "FANWEI_SDK" would fall through
            // to CUSTOM.
            case "FANCY_SDK":
                return FANWEI_SDK;
            case "TUIA_SDK":
                return TUIA_SDK;
            case "BRUKEN_SDK":
                return BRUKEN_SDK;
            case "FEISUO_SDK":
                return FEISUO_SDK;
            case "SHANGTUI_SDK":
                return SHANGTUI_SDK;
            case "AIBIAI_SDK":
                return AIBIAI_SDK;
            case "BEIYE_SDK":
                return BEIYE_SDK;
            case "FG_SDK":
                return FG_SDK;
            case "LITEMOB":
                return LITEMOB;
            default:
                return CUSTOM;
        }
    }
}
