/*
 * Sets up the ad SDK once per process. getInstance lazily creates a single instance with
 * double-checked locking, and init, synchronized on that instance, validates the config, stores
 * the application context, queues background tasks, fills AdSettings, starts image, device-id,
 * tracking, lifecycle, video-cache and player setup, then sets the volatile initialized flag last.
 * Loaders read that flag through isInitComplete and reject loads until it is true. A privacy
 * controller set beforehand via setCustomController takes precedence over the one in the init
 * config.
 */
package com.elvazo.ltsdk.ta.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.elvazo.ltsdk.ta.common.lifecycle.AppLifecycleMonitor;
import com.elvazo.ltsdk.ta.common.log.AdLog;
import com.elvazo.ltsdk.ta.common.track.TrackingInitializer;
import com.elvazo.ltsdk.ta.common.utils.AppInfoUtils;
import com.elvazo.ltsdk.ta.common.utils.ConfigLoadTask;
import com.elvazo.ltsdk.ta.common.utils.ConfigStore;
import com.elvazo.ltsdk.ta.common.utils.DeviceIdUtils;
import com.elvazo.ltsdk.ta.common.utils.ExecutorHolder;
import com.elvazo.ltsdk.ta.common.utils.ImageLoader;
import com.elvazo.ltsdk.ta.common.utils.LocalConfigTask;
import com.elvazo.ltsdk.ta.common.utils.SdkBootstrap;
import com.elvazo.ltsdk.ta.common.utils.StringUtils;
import com.elvazo.ltsdk.ta.common.utils.TaskExecutor;
import com.elvazo.ltsdk.ta.common.video.VideoPlayerManager;
import com.elvazo.ltsdk.ta.common.video.cache.DiskCache;
import com.elvazo.ltsdk.ta.common.video.cache.VideoCacheManager;
import com.elvazo.ltsdk.ta.core.modle.BiddingManager;
import com.elvazo.ltsdk.ta.core.modle.BiddingRequestTask;

import java.io.File;

public class JuTuiAdSdk {
    public static volatile boolean initialized = false;

    public static JuTuiAdSdk instance;
    public static Context appContext;
    public static JuTuiPrivacyController customController;

    /**
     * Creates the lifecycle monitor at most once using double-checked locking on its own lock; any
     * exception during construction is swallowed so init continues.
     */
    public static void initLifecycle(Application application) {
        try {
            if (AppLifecycleMonitor.instance == null) {
                synchronized (AppLifecycleMonitor.lock) {
                    if (AppLifecycleMonitor.instance == null) {
                        AppLifecycleMonitor.instance = new AppLifecycleMonitor(application);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static JuTuiAdSdk getInstance() {
        if (instance == null) {
            synchronized (JuTuiAdSdk.class) {
                if (instance == null) {
                    instance = new JuTuiAdSdk();
                }
            }
        }
        return instance;
    }


    public static boolean isInitComplete() {
        return initialized;
    }

    public static String getVersionName() {
        return "4.2.4.2";
    }

    public synchronized void init(Context context, JuTuiInitConfig initConfig) {
        // A second init after success returns early; an init that failed validation leaves
        // initialized false, so it can be called again.
        if (initialized) {
            return;
        }
        if (context == null || initConfig == null || StringUtils.isEmpty(initConfig.getAppId())|| StringUtils.isEmpty(initConfig.getToken())) {
            AdLog.error("init fail, because less params");
            return;
        }
        appContext = AppInfoUtils.toAppContext(context);
        SdkState.setAppContext(appContext);

        BiddingManager biddingManager = BiddingManager.getInstance();
        TaskExecutor taskExecutor = ExecutorHolder.INSTANCE;
        taskExecutor.executor.execute(new BiddingRequestTask(biddingManager));
        ConfigStore configStore = ConfigStore.getInstance();
        // The bidding request task is always queued here, but the config load task only when the
        // store holds no config text yet.
        if (TextUtils.isEmpty(configStore.config)) {
            taskExecutor.executor.execute(new ConfigLoadTask(configStore, appContext));
        }

        AdSettings.debugMode = initConfig.isEnable();
        AdSettings.setNeedPersonalRecommend(initConfig.isNeedPersonalRecommend());

        AdSettings.setAppId(initConfig.getAppId());
        AdSettings.setToken(initConfig.getToken());

        // The custom controller wins even if the init config supplies one; AdSettings.init then
        // runs twice with it, once from setCustomController and again here.
        JuTuiPrivacyController privacyController = customController != null ? customController : initConfig.getPrivateController();
        AdSettings.init(privacyController);

        ImageLoader.init(appContext);
        ImageLoader imageLoader = ImageLoader.getInstance();
        new Thread(new LocalConfigTask(imageLoader)).start();
        DeviceIdUtils.init(appContext);

        SdkBootstrap.start(appContext);
        TrackingInitializer.init(appContext);

        initLifecycle((Application) appContext);

        VideoCacheManager cacheManager = VideoCacheManager.getInstance();
        AdLog.debug("VideoCacheManager", "Initializing VideoCacheManager");
        // A fresh DiskCache is attached, and then the files in its directory are deleted, so
        // cached videos from earlier runs are not reused.
        cacheManager.diskCache = new DiskCache(appContext, 104857600L, 100, 86400000L);
        AdLog.debug("VideoCacheManager", "VideoCacheManager initialized successfully");
        AdLog.debug("VideoCacheManager", "Clearing all cache");
        DiskCache diskCache = cacheManager.diskCache;
        if (diskCache != null) {
            File cacheDir = diskCache.cacheDir;
            if (cacheDir != null && cacheDir.exists()) {
                File[] files = diskCache.cacheDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
                AdLog.debug("VideoDiskCache", "Disk cache cleared");
            }
        }

        VideoPlayerManager.getInstance().init((Application) appContext);

        // Set only after every step above, so isInitComplete never reports true while setup is
        // still running; an exception in any step leaves it false.
        initialized = true;
    }

    public void setCustomController(JuTuiPrivacyController controller) {
        // Rejected after init because AdSettings has already been filled from the earlier
        // controller; before init the controller is stored and applied immediately.
        if (initialized) {
            Log.w("JuTuiAdSdk", "请在调用 init 之前调用 setCustomController 修改敏感信息");
            return;
        }
        customController = controller;
        AdSettings.init(customController);
    }
}
