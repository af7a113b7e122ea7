/*
 * Keeps one process-wide holder of ad SDK settings, runtime flags and shared state. `getInstance`
 * creates it lazily and returns it, and it also keeps a privacy location that is persisted in
 * `BYCache`. `cachePrivacyData` loads the stored `PrivacyLocation` once, overlays the current
 * coordinates from the attached privacy controller, and writes it back. `attachPrivacyController`
 * and `getLocationController` then wrap that controller in a `LocationCacheController` that shares
 * the same `PrivacyLocation` instance, so updates made through either are written under the same
 * cache key. `SurviveLifecycleCallback` reads and clears `pendingDialog` and `pendingCallback`.
 */
package com.elvazo.ltsdk.core.ad.config;

import android.location.Location;

import androidx.annotation.ColorInt;

import com.elvazo.ltsdk.core.by.basic.itf.BYBaseCallBack;
import com.elvazo.ltsdk.core.by.basic.util.BYCache;
import com.elvazo.ltsdk.core.by.basic.util.BYCacheUtil;
import com.elvazo.ltsdk.core.by.basic.util.BYLog;
import com.elvazo.ltsdk.core.by.core.model.AdModel;
import com.elvazo.ltsdk.core.by.core.model.AdRequestInfo;
import com.elvazo.ltsdk.core.by.core.model.AdSdkInfo;
import com.elvazo.ltsdk.core.by.core.model.AdSlotModel;
import com.elvazo.ltsdk.core.by.core.model.PendingDialogState;
import com.elvazo.ltsdk.core.by.downloads.DownloadTaskInfo;
import com.elvazo.ltsdk.core.by.downloads.aria.core.a_2;
import com.elvazo.ltsdk.core.by.thirdParty.videocache.StorageCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <code>
 * 用于保存广告SDK的配置信息
 * </code>
 *
 */

public class AdSettings2 {

    public HashMap<String, String> stringExtras = null;
    public HashMap<String, JSONObject> jsonObjects = null;
    public HashMap<String, JSONArray> jsonArrays = null;
    // 日志头部
    public String logTag = "LTAd";
    public int requestCount = 0;
    public boolean enabled = true;
    public int lastErrorCode = -1;
    public boolean locationEnabled = true;
    public boolean privacyEnabled = true;
    public boolean showing = false;
    public boolean loaded = false;
    public String sdkVersion = "";
    public String appId = "";
    public boolean paused = false;
    public HashMap<String, AdSlotModel> adRecords = new HashMap<>();

    public Long timestamp = 0L;
    public boolean splashShown = false;
    public boolean ready = false;
    public boolean initialized = false;
    public String channel = "";


    public boolean clicked = false;
    public boolean closed = false;
    public String extraInfo = "";
    public String extraTag = "";
    public List<DownloadTaskInfo> downloadTasks = new ArrayList<>();
    public HashMap<String, a_2.a_3> downloadEntities = new HashMap<>();
    public boolean downloading = false;
    public int errorState = -1;
    public AdRequestInfo adRequest = null;
    public HashMap<String, AdSdkInfo> adSdkInfos = new HashMap<>();
    public String adSource = "";
    public boolean reportEnabled = true;

    public boolean cacheFailed = false;
    public int holderId;


    public String holderName;
    public SplashHolderMode holderMode = SplashHolderMode.DEFAULT;


    PrivacyLocation privacyData;
    LocationCacheController locationController;

    private LTAdPrivacyController privacyController;

    public void setDeviceId(String deviceId) {
    }

    public void setUserId(String uid) {
    }

    /**
     * Only `appVersion` has synchronized accessors; every other field here is read and written
     * without locking.
     */
    public synchronized String getAppVersion() {
        return appVersion;
    }

    private String appVersion = "";

    public synchronized void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Can be called repeatedly. The first call with a usable cache decides which `PrivacyLocation`
     * object is kept, and later calls only refresh its coordinates and store it again.
     */
    public void cachePrivacyData() {
        try {
            BYLog.d("cacheMeryPrivacyData start ");
            BYCache byCache = BYCacheUtil.byCache();
            if (byCache != null) {
                // The cache is read only while `privacyData` is null. If nothing is stored, a new
                // instance with 0.0/0.0 is used.
                if (privacyData == null) {
                    PrivacyLocation location = (PrivacyLocation) byCache.getAsObject("mery_privacy_controller");
                    if (location == null) {
                        location = new PrivacyLocation();
                    }
                    privacyData = location;
                }

                // If the controller returns no location, the previous coordinates are kept
                // unchanged rather than cleared.
                if (privacyController != null && privacyData != null) {
                    Location currentLocation = privacyController.getMLocation();
                    if (currentLocation != null) {
                        privacyData.latitude = currentLocation.getLatitude();
                        privacyData.longitude = currentLocation.getLongitude();
                    }
                }


                // Runs even when nothing changed, so a freshly created empty `PrivacyLocation` is
                // persisted as 0.0/0.0 on the first call.
                byCache.put("mery_privacy_controller", privacyData);
            } else {
                // `privacyData` stays null on this path. Any `LocationCacheController` built
                // afterwards gets its own private instance, which is not referenced here.
                cacheFailed = true;
                BYLog.dev("cacheMeryPrivacyData  cache is null");
            }

        } catch (Exception e) {
            // Any failure is caught and printed, including a `ClassCastException` if the cached
            // object is not a `PrivacyLocation`. Whatever state was already set is left as it is.
            e.printStackTrace();

        }
    }

    /**
     * The order matters. The controller is stored first so that `cachePrivacyData` can read its
     * current location, and the wrapper is built last so it receives the loaded `privacyData`.
     * Exceptions are ignored, but `privacyController` stays assigned.
     */
    public void attachPrivacyController(LTAdPrivacyController ctrl) {

        try {
            this.privacyController = ctrl;
            cachePrivacyData();
            this.locationController = new LocationCacheController(ctrl, privacyData);
        } catch (Exception ex) {
        }


    }

    private static AdSettings2 instance;

    private StorageCache mSecondaryCache;
    private StorageCache mSecondaryCache2;
    public StorageCache tertiaryCache;

    public AdModel getConfig() {
        return config;
    }

    public void setConfig(AdModel config) {
        this.config = config;
    }

    private AdModel config;

    @ColorInt
    private int backgroundColor = 0;

    public void setBackgroundColor(@ColorInt int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Stays -1 until `setOrientation` is called, and `getOrientation` returns it as is.
     */
    private int orientation = -1;


    /**
     * Stores into `mSecondaryCache2`, which is the field `getSecondaryCache` returns.
     */
    public void setSecondaryCache(StorageCache mSecondaryCache) {
        this.mSecondaryCache2 = mSecondaryCache;
    }


    /**
     * Stores into `mSecondaryCache`, which is the field `getPrimaryCache` returns.
     */
    public void setPrimaryCache(StorageCache mSecondaryCache) {
        this.mSecondaryCache = mSecondaryCache;
    }

    /**
     * Lazy singleton. The method is synchronized, so concurrent first calls create only one
     * instance.
     */
    public synchronized static AdSettings2 getInstance() {
        if (instance == null) {
            instance = new AdSettings2();

        }
        return instance;
    }

    /**
     * Set elsewhere. `SurviveLifecycleCallback` consumes it when the app goes to the background or
     * resumes, and then sets it back to null.
     */
    public PendingDialogState pendingDialog;
    public BYBaseCallBack pendingCallback;

    /**
     * Builds the wrapper only once and returns it even if construction failed, in which case it is
     * null. If no privacy controller was attached, the wrapper has a null delegate and answers
     * from the cached coordinates.
     */
    public LTAdPrivacyController getLocationController() {
        try {

            if (locationController == null) {
                if (privacyData == null) {
                    BYCache byCache = BYCacheUtil.byCache();
                    // With no cache available, `privacyData` stays null and the
                    // `LocationCacheController` constructor substitutes an empty instance.
                    if (byCache != null) {
                        PrivacyLocation location = (PrivacyLocation) byCache.getAsObject("mery_privacy_controller");
                        if (location == null) {
                            location = new PrivacyLocation();
                        }
                        privacyData = location;
                    }


                }
                locationController = new LocationCacheController(this.privacyController, privacyData);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return locationController;
    }


    public StorageCache getSecondaryCache() {
        return mSecondaryCache2;
    }

    public StorageCache getPrimaryCache() {
        return mSecondaryCache;
    }


    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getOrientation() {
        return orientation;
    }


}
