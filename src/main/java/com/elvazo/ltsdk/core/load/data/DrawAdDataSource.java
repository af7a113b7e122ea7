package com.elvazo.ltsdk.core.load.data;

/**
 * Material of a self-rendered draw ad.
 */
public interface DrawAdDataSource {
    int getAdType();

    int getMaterialType();

    String getTitle();

    String getDesc();

    String getVideoUrl();

    int getVideoDuration();

    int getVideoSize();

    int getVideoWidth();

    int getVideoHeight();

    String getImageUrl();

    int getImageWidth();

    int getImageHeight();

    String getVideoCoverUrl();

    String getLogoUrl();

    String getIconUrl();

    String appIcon();

    String appName();

    String appPrivacyPolicy();

    String appPermission();

    int appSize();

    String appDesc();

    String appDeveloper();

    String appVersion();

    String appBundle();

    int getVideoPlay();

    boolean getVideoSound();
}
