/*
 * Error report record that snapshots app id, user id, stored oaid, SDK version and Android build
 * details when constructed; error type and detail are set afterwards through setters.
 */
package com.elvazo.ltsdk.core.bean;

import android.os.Build;

import com.elvazo.ltsdk.utils.DeviceIdProvider;
import com.elvazo.ltsdk.utils.kv.sql.KeyValueStore;

/**
 * 异常信息bean
 */
public class ExceptionBean {
    private String appId;
    private String errorDetail;
    private String errorType;
    private String sv;
    private String uid;
    private String devId;
    private String osl;
    private String osv;
    private String deviceModel;
    private String deviceBrand;

    public ExceptionBean() {
        // An exception at any step is swallowed, leaving that field and all later ones null while
        // earlier ones keep their values.
        try {
            appId = String.valueOf(KeyValueStore.getInstance().getValue("appid"));
            uid = DeviceIdProvider.getUid();
            // Falls back to an empty string when no oaid is stored.
            devId = KeyValueStore.getInstance().getString("oaid", "");
            // Same literal as LTAdSdk.sdkVer but not linked to it.
            sv = "2.9.7";
            osv = Build.VERSION.RELEASE;
            // API level as text, for example 30 becomes "30"; osv holds the release name.
            osl = String.valueOf(Build.VERSION.SDK_INT);
            deviceModel = Build.MODEL;
            deviceBrand = Build.BRAND;
        } catch (Exception ignored) {
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getDevId() {
        return devId;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getOsl() {
        return osl;
    }

    public String getOsv() {
        return osv;
    }

    public String getSv() {
        return sv;
    }

    public String getUid() {
        return uid;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }
}
