/*
 * Serializable ad creative: text, images, video, landing and deeplink targets, download-app
 * details, tracking URLs and click position. It serves AdMaterial, AdMaterialExt and
 * AdMaterialInfo at once, mostly as plain field accessors. An owner link set through setOwner ties
 * it to the objects above it, and ownerAdSlot walks that chain to find the MOB slot id. A few
 * members edit lists in place, and some interface methods keep no state at all.
 */
package com.mob.ad.bean;

import com.mob.ad.AdParam;
import com.mob.ad.AdUtils;
import com.mob.ad.AdLogger;
import com.mob.ad.ApkInfo;
import com.mob.ad.AdMaterialExt;
import com.mob.ad.AdOwner;
import com.mob.ad.AdMaterial;
import com.mob.ad.AdOperator;
import com.mob.ad.AdMaterialInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobAdMaterial implements AdMaterial, AdMaterialExt, AdMaterialInfo, Serializable {

    public int adForm;                  // 广告样式
    /**
     * Starts at 1 rather than 0, so a material whose source is never set still reports 1.
     */
    public int adSource = 1;            // 广告来源
    public ArrayList<String>   images;                  // 素材URL列表或图标 URL
    public VideoMaterial       video;                   // 视频实体
    public String              winPrice;                // RTB竞价返回的获胜价格
    public String              icon;                    // 素材图标URL
    public String              title;                   // 标题
    public String              description;             // 描述

    /**
     * setLandingURL stores the caller's list itself; replaceGDTLandingUrl later edits that same
     * list, so the caller's reference sees the change too.
     */
    public List<String>        landingURL;  // 跳转的落地页URL
    public String              packageName; // 用户点击广告时所跳转到APP的包名
    public String              packageAppName;  // 落地页app_name
    public String              packageAppVer;   // 落地页app版本号
    public String              packageAppMd5;   // 落地页md5
    public String              packageAppScore; // 落地页评分
    public String              packageAppSize;  // 落地页应用大小
    public AdParam             adParam;     // 广告请求参数

    public int                 interactionType; // 该广告创意或位置的广告样式
    public int                 clickType;       // 广告点击类型
    public String              deeplinkURL; // deeplink地址
    public String              fallbackUrl; // 应用app链接未打开时跳转的落地页地址
    public int                 landingURLType;  // landing_url类型
    public String              wxMiniUser;    // 需要唤起的小程序原始id
    public String              wxMiniPath;    // 小程序链接
    public int                 positionMacro;   // 控制View的位置
    /**
     * Created up front so getPoint returns an object without a null check, unless this public
     * field is reassigned; there is no setter for it.
     */
    public Point               point = new Point();           // 点击位置
    public String              impld;

    public ArrayList<Track>     tracks;      // 素材的监测url
    public String              appDeveloper;    // 开发者
    public String              appPrivacy;      // 权限页
    public String              appPrivacyUrl;
    public String              appPrivacyAgreementUrl;
    public ExtMessage          ext;

    /**
     * Parent link used by ownerAdSlot; null until setOwner is called.
     */
    public AdOwner owner;

    public int                 channelId;
    /**
     * Read and written as the cache end time through getCacheEndTime and setCacheEndTime; nothing
     * in this class compares it with the clock.
     */
    public long              cacheTime; //广告素材缓存结束时间

    // 返回所属广告位ID，取不到时返回null
    @Override
    public String ownerAdSlot() {
        // Climbs four owner links from this material and reads getMobSlotId on the last one. Only
        // the direct owner passes through the AdUtils.b check; if any later link is null, the
        // NullPointerException lands in the catch, is logged, and null is returned, as with any
        // other Throwable.
        try {
            if (AdUtils.b(getOwner())) {
                return getOwner().getOwner().getOwner().getOwner().getMobSlotId();
            }
        } catch (Throwable exp) {
            AdLogger.a().a(exp);
        }
        return null;
    }

    @Override
    public void replaceGDTLandingUrl(String landingUrl) {
        // Replaces the contents instead of assigning a new list, so anyone already holding the
        // list from getLandingUrl sees the single new URL. If landingURL is null or the list
        // rejects clear or add, the exception is caught and logged, and the list stays as the
        // failing call left it.
        try {
            landingURL.clear();
            landingURL.add(landingUrl);
        } catch (Throwable exp) {
            AdLogger.a().d(exp);
        }
    }

    /**
     * Swaps the whole image list for one URL in place; the icon field and getIconUrl are not
     * changed. Unlike replaceGDTLandingUrl there is no catch, so a null images list throws
     * NullPointerException to the caller.
     */
    public void replaceIcon(String iconUrl) {
        images.clear();
        images.add(iconUrl);
    }

    /**
     * No operator is stored: this returns null whatever setOperator was given.
     */
    @Override
    public AdOperator getOperator() {
        return null;
    }

    public void setOperator(AdOperator operator) {
        //ignore
    }

    @Override
    public AdOwner getOwner() {
        return owner;
    }

    @Override
    public void setOwner(AdOwner owner) {
        this.owner = owner;
    }

    @Override
    public long getCacheEndTime() {
        return cacheTime;
    }

    @Override
    public void setCacheEndTime(long time) {
        this.cacheTime = time;
    }

    /**
     * Reports every material as valid; cacheTime is not consulted here.
     */
    @Override
    public boolean getValid() {
        return true;
    }

    @Override
    public int getAdSource() {
        return adSource;
    }

    @Override
    public void setAdSource(int adSource) {
        this.adSource = adSource;
    }

    @Override
    public int getAdForm() {
        return adForm;
    }

    @Override
    public void setAdForm(int adForm) {
        this.adForm = adForm;
    }

    @Override
    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) { this.channelId = channelId;}

    @Override
    public ArrayList<String> getImgUrls() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public void setVideo(VideoMaterial video) {
        this.video = video;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setLandingURL(List<String> landingURL) {
        this.landingURL = landingURL;
    }

    public void setPackageAppName(String packageAppName) {
        this.packageAppName = packageAppName;
    }

    public void setPackageAppVer(String packageAppVer) {
        this.packageAppVer = packageAppVer;
    }

    public void setPackageAppMd5(String packageAppMd5) {
        this.packageAppMd5 = packageAppMd5;
    }

    public void setPackageAppScore(String packageAppScore) {
        this.packageAppScore = packageAppScore;
    }

    public void setPackageAppSize(String packageAppSize) {
        this.packageAppSize = packageAppSize;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * The ApkInfo argument is not stored; the package fields are filled only through their own
     * setters.
     */
    @Override
    public void setApkInfo(ApkInfo apkInfo) {

    }

    @Override
    public int getClickType() {
        return clickType;
    }

    @Override
    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    @Override
    public int getInteractionType() {
        return interactionType;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    @Override
    public ArrayList<Track> getTracks() {
        return tracks;
    }

    public void setTracks(ArrayList<Track> tracks) {
        this.tracks = tracks;
    }

    @Override
    public int getLandingURLType() {
        return landingURLType;
    }

    public void setLandingURLType(int landingURLType) {
        this.landingURLType = landingURLType;
    }

    @Override
    public String getWxMiniUser() {
        return wxMiniUser;
    }

    public void setWxMiniUser(String wxMiniUser) {
        this.wxMiniUser = wxMiniUser;
    }

    @Override
    public String getWxMiniPath() {
        return wxMiniPath;
    }

    public void setWxMiniPath(String wxMiniPath) {
        this.wxMiniPath = wxMiniPath;
    }

    @Override
    public int getPositionMacro() {
        return positionMacro;
    }

    public void setPositionMacro(int positionMacro) {
        this.positionMacro = positionMacro;
    }

    public void setImpld(String impld) {
        this.impld = impld;
    }

    public String getImpld() {
        return impld;
    }

    @Override
    public String getWinPrice() {
        return winPrice;
    }

    public void setWinPrice(String winPrice) {
        this.winPrice = winPrice;
    }

    /**
     * Returns the shared Point instance, so any change a caller makes to that object stays with
     * this material.
     */
    @Override
    public Point getPoint() {
        return point;
    }

    @Override
    public VideoMaterial getVideo() {
        return video;
    }

    @Override
    public String getIconUrl() {
        return icon;
    }

    @Override
    public ExtMessage getExt() {
        return ext;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDesc() {
        return description;
    }

    public String getPackageAppMd5() {
        return packageAppMd5;
    }

    @Override
    public String getPackageAppName() {
        return packageAppName;
    }

    public String getPackageAppScore() {
        return packageAppScore;
    }

    public String getPackageAppSize() {
        return packageAppSize;
    }

    @Override
    public String getPackageAppVer() {
        return packageAppVer;
    }

    /**
     * Returns the list that replaceGDTLandingUrl edits in place.
     */
    @Override
    public List<String> getLandingUrl() {
        return landingURL;
    }

    public void setExt(ExtMessage ext) {
        this.ext = ext;
    }

    @Override
    public String getDeeplinkURL() {
        return deeplinkURL;
    }

    public void setDeeplinkURL(String deeplinkURL) {
        this.deeplinkURL = deeplinkURL;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public String getAppDeveloper() {
        return appDeveloper;
    }

    public void setAppDeveloper(String appDeveloper) {
        this.appDeveloper = appDeveloper;
    }

    @Override
    public String getAppPrivacy() {
        return appPrivacy;
    }

    public void setAppPrivacy(String appPrivacy) {
        this.appPrivacy = appPrivacy;
    }

    @Override
    public String getAppPrivacyUrl() {
        return appPrivacyUrl;
    }

    public void setAppPrivacyUrl(String appPrivacyUrl) {
        this.appPrivacyUrl = appPrivacyUrl;
    }

    @Override
    public String getAppPrivacyAgreementUrl() {
        return appPrivacyAgreementUrl;
    }

    public void setAppPrivacyAgreementUrl(String appPrivacyAgreementUrl) {
        this.appPrivacyAgreementUrl = appPrivacyAgreementUrl;
    }

    /**
     * One monitoring entry from tracks, holding a type, a play time and its URLs; all three are
     * stored as given with no checks.
     */
    public static class Track implements Serializable {
        public int playTime;
        public int type;

        public ArrayList<String> urls;

        public int getPlayTime() {
            return playTime;
        }

        public int getType() {
            return type;
        }

        public ArrayList<String> getUrls(){
            return urls;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrls(ArrayList<String> urls) {
            this.urls = urls;
        }
    }
}
