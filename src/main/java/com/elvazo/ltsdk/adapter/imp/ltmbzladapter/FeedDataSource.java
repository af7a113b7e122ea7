/*
 * Exposes one network feed ad through the DrawAdDataSource interface. Each getter reads the
 * wrapped feed at call time and turns null strings into empty strings, so callers get no null
 * text. The app fields read the feed's app compliance info and fall back to an empty string or 0
 * when that info or the field is missing. Some values are fixed: material type 2, an empty video
 * URL and bundle, video size 0, video play 1 and sound off.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import com.elvazo.ltsdk.core.load.data.DrawAdDataSource;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLFeed;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlinter.NativeADAppMiitInfo;

public final class FeedDataSource implements DrawAdDataSource {

    /**
     * The feed is read on every call rather than copied, so later changes in it show through; only
     * getImageUrl checks it for null.
     */
    public final LTMBZLFeed feed;

    public FeedDataSource(LTMBZLFeed feed) {
        this.feed = feed;
    }

    /**
     * Returns 1 when the feed carries app compliance info and 2 otherwise.
     */
    @Override
    public int getAdType() {
        if (feed.getAppMiitInfo() != null) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getMaterialType() {
        return 2;
    }

    @Override
    public String getTitle() {
        if (feed.getTitle() != null)
            return feed.getTitle();
        else
            return "";
    }

    @Override
    public String getDesc() {
        if (feed.getDesc() != null)
            return feed.getDesc();
        else
            return "";
    }

    @Override
    public String getVideoUrl() {
        return "";
    }

    @Override
    public int getVideoDuration() {
        return feed.getDuration();
    }

    @Override
    public int getVideoSize() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return feed.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return feed.getVideoHeight();
    }

    /**
     * Prefers the first entry of the image list. When the list is null or empty it falls back to
     * the single image URL, and to an empty string when that is null. For example, a list of two
     * URLs returns the first one, and an empty list with a set single URL returns that URL.
     */
    @Override
    public String getImageUrl() {
        if (feed == null)
            return "";

        if (feed.getImageUrls() != null && !feed.getImageUrls().isEmpty()) {
            return feed.getImageUrls().get(0);
        } else if (feed.getImageUrl() != null && !feed.getImageUrl().isEmpty()) {
            return feed.getImageUrl();
        } else if (feed.getImageUrl() != null)
            return feed.getImageUrl();
        else
            return "";

    }

    @Override
    public int getImageWidth() {
        return feed.getWidth();
    }

    @Override
    public int getImageHeight() {
        return feed.getHeight();
    }

    /**
     * The cover reuses the image URL, so it follows the same fallback order.
     */
    @Override
    public String getVideoCoverUrl() {
        return this.getImageUrl();
    }

    /**
     * The logo is the icon URL, and empty when the feed has none.
     */
    @Override
    public String getLogoUrl() {
        return this.getIconUrl();
    }

    @Override
    public String getIconUrl() {
        if (feed.getIconUrl() != null)
            return feed.getIconUrl();
        else
            return "";
    }

    @Override
    public String appIcon() {
        return "";
    }

    @Override
    public String appName() {
        NativeADAppMiitInfo appMiitInfo = feed.getAppMiitInfo();
        if (appMiitInfo != null && appMiitInfo.getAppName() != null)
            return appMiitInfo.getAppName();
        else
            return "";
    }

    @Override
    public String appPrivacyPolicy() {
        NativeADAppMiitInfo appMiitInfo = feed.getAppMiitInfo();
        if (appMiitInfo != null && appMiitInfo.getPrivacyUrl() != null)
            return appMiitInfo.getPrivacyUrl();
        else
            return "";
    }

    @Override
    public String appPermission() {
        NativeADAppMiitInfo appMiitInfo = feed.getAppMiitInfo();
        if (appMiitInfo != null && appMiitInfo.getPermissionsUrl() != null)
            return appMiitInfo.getPermissionsUrl();
        else
            return "";
    }

    /**
     * The package size is cast to int, and the result is 0 without app info.
     */
    @Override
    public int appSize() {
        NativeADAppMiitInfo appMiitInfo = feed.getAppMiitInfo();
        if (appMiitInfo != null)
            return (int) appMiitInfo.getAppPackageSize();
        else
            return 0;
    }

    /**
     * Returns the description URL from the app info, not a text description.
     */
    @Override
    public String appDesc() {
        NativeADAppMiitInfo appMiitInfo = feed.getAppMiitInfo();
        if (appMiitInfo != null && appMiitInfo.getDescriptionUrl() != null)
            return appMiitInfo.getDescriptionUrl();
        else
            return "";
    }

    @Override
    public String appDeveloper() {
        NativeADAppMiitInfo appMiitInfo = feed.getAppMiitInfo();
        if (appMiitInfo != null && appMiitInfo.getDeveloperName() != null)
            return appMiitInfo.getDeveloperName();
        else
            return "";
    }

    @Override
    public String appVersion() {
        NativeADAppMiitInfo appMiitInfo = feed.getAppMiitInfo();
        if (appMiitInfo != null && appMiitInfo.getAppVersion() != null)
            return appMiitInfo.getAppVersion();
        else
            return "";
    }

    @Override
    public String appBundle() {
        return "";
    }

    @Override
    public int getVideoPlay() {
        return 1;
    }

    @Override
    public boolean getVideoSound() {
        return false;
    }
}
