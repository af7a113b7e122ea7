package com.elvazo.ltsdk.interfaces.listener;

/**
 * 媒体对设备信息的授权：SDK 只读取被允许的项
 */
public interface SdkDeviceInfoListener {

    boolean isUsRequestOAid();

    boolean isUsRequestImei();

    boolean isUsReqeustAndroidId();

    boolean isUsRequestLocation();

    boolean isUsRequestInstallPackages();

    /** The OAID the app already has, or null. */
    String getDevOAid();
}
