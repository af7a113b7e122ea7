/*
 * Entry point of the ad SDK: a singleton that initializes the SDK and starts ad loads.
 * Initialization checks for a context, required libraries and the privacy flag in that order,
 * stores the app ids, then hands device setup to the main thread, choosing between
 * device-identifier registration and direct setup depending on whether a device id is stored. Each
 * loader method builds a new loader and calls load at once, reporting only to its listener. Static
 * flags hold debug, log-writing, privacy and init state.
 */
package com.elvazo.ltsdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.elvazo.ltsdk.adapter.base.ExceptionReporter;
import com.elvazo.ltsdk.cache.log.LogSwitch;
import com.elvazo.ltsdk.check.LibraryChecker;
import com.elvazo.ltsdk.core.device.DeviceInitCallback;
import com.elvazo.ltsdk.core.device.DeviceInitHelper;
import com.elvazo.ltsdk.core.load.banner.LTAdBannerLoadListener;
import com.elvazo.ltsdk.core.load.banner.LTAdBannerLoader;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawLoadListener;
import com.elvazo.ltsdk.core.load.draw.LTAdDrawLoader;
import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialLoadListener;
import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialLoader;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoLoadListener;
import com.elvazo.ltsdk.core.load.rewardvideo.LTAdRewardVideoLoader;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashLoadListener;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashLoader;
import com.elvazo.ltsdk.dev.sm.oaid.DeviceIdentifier;
import com.elvazo.ltsdk.interfaces.listener.SdkDeviceInfoListener;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.elvazo.ltsdk.utils.AppContextHolder;
import com.elvazo.ltsdk.utils.MainThreadRunner;
import com.elvazo.ltsdk.utils.kv.sql.KeyValueStore;

/**
 * 广告sdk
 * 提供初始化、加载广告等方法
 */
public final class LTAdSdk {
    private static boolean DEBUG;
    /**
     * Must be set true through setPrivacyEnable before init, otherwise init fails with code -2.
     */
    private static volatile boolean privacyEnable;

    /**
     * sdk版本
     */
    public static final String versionCode = "2.9.7";
    /**
     * sdk版本
     */
    public static final String sdkVer = "2.9.7";
    private static final Object lock = new Object();
    private static volatile LTAdSdk sInstance = null;
    /**
     * Reset to false at the start of each scheduled initialization; while it reads true, a
     * repeated init reports success at once without redoing setup.
     */
    public static volatile boolean initSuccess = false;
    /**
     * Filled from LogSwitch during init, overwriting any earlier setIsWriteLogs value.
     */
    private static volatile boolean logWrite;

    private LTAdSdk() {
    }

    /**
     * Double-checked locking; sInstance is volatile, so the object is fully visible to threads
     * that skip the lock.
     */
    public static LTAdSdk getInstance() {
        if (sInstance == null) {
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new LTAdSdk();
                }
            }
        }
        return sInstance;
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean isIsWriteLogs() {
        return logWrite;
    }

    public static void setDebug(boolean b) {
        DEBUG = b;
    }

    public static void setIsWriteLogs(boolean z) {
        logWrite = z;
    }

    public static void setPrivacyEnable(boolean privacyEnable) {
        LTAdSdk.privacyEnable = privacyEnable;
    }

    /**
     * No reference to the loader is kept here; results reach only the listener.
     */
    public void getLTAdBannerLoader(LTAdSlot slot, LTAdBannerLoadListener listener) {
        new LTAdBannerLoader(slot, listener).load();
    }

    public void getLTAdDrawLoader(LTAdSlot slot, LTAdDrawLoadListener listener) {
        new LTAdDrawLoader(slot, listener).load();
    }

    @Deprecated
    public void getLTAdInterstitialLoader(LTAdSlot slot, LTAdInterstitialLoadListener listener) {
        new LTAdInterstitialLoader(slot, listener).load();
    }

    public void getLTAdRewardVideoLoader(LTAdSlot slot, LTAdRewardVideoLoadListener listener) {
        new LTAdRewardVideoLoader(slot, listener).load();
    }

    public void getLTAdSplashLoader(LTAdSlot slot, LTAdSplashLoadListener listener) {
        new LTAdSplashLoader(slot, listener).load();
    }

    /**
     * Convenience overload without a device-info listener.
     */
    public void init(Context context, String appId, String wxAppId, SdkInitListener listener) {
        init(context, appId, wxAppId, null, listener);
    }

    /**
     * Parses appId as a decimal int, so "1024" becomes 1024; text such as "abc" fails with code 0
     * when a listener is present.
     */
    public void init(Context context, String appId, String wxAppId, SdkDeviceInfoListener deviceInfoListener, SdkInitListener listener) {
        int i = 0;
        try {
            i = Integer.parseInt(appId);
        } catch (Exception unused) {
            if (listener != null) {
                listener.onSdkInitFailed(0, "APPID 错误");
                return;
            }
        }
        init(context, i, wxAppId, deviceInfoListener, listener);
    }

    public void init(Context context, int appId, String wxAppId, SdkInitListener listener) {
        init(context, appId, wxAppId, null, listener);
    }

    /**
     * Activity-bound variant; the slot-only overload is deprecated.
     */
    public void getLTAdInterstitialLoader(Activity activity, LTAdSlot slot, LTAdInterstitialLoadListener listener) {
        new LTAdInterstitialLoader(activity, slot, listener).load();
    }

    public void init(Context context, int appId, String wxAppId, SdkDeviceInfoListener deviceInfoListener, SdkInitListener initListener) {
        // Only the first non-null context is stored, as its application context; later calls keep
        // it.
        if (AppContextHolder.context == null && context != null) {
            AppContextHolder.context = context.getApplicationContext();
        }

        // Order of checks: a missing context gives -1, missing libraries give -2 with the
        // checker's reasons, and privacy not granted gives -2.
        if (AppContextHolder.context != null || context != null) {
            String error = LibraryChecker.checkDependencies();
            if (error != null) {
                if (initListener != null) {
                    initListener.onSdkInitFailed(-2, error);
                }
            } else if (!privacyEnable) {
                if (initListener != null) {
                    initListener.onSdkInitFailed(-2, "请在用户授权协议后调用初始化SDK");
                }
            } else {
                try {
                    logWrite = LogSwitch.isLogWriteEnabled(context);
                    // Ids are stored before the init-state check, so a repeated init still
                    // overwrites them.
                    KeyValueStore.getInstance().put("appid", String.valueOf(appId));
                    KeyValueStore.getInstance().put("wx_appid", wxAppId);
                    if (!isInitSuccess()) {
                        if (deviceInfoListener != null) {
                            deviceInfoListener.isUsRequestOAid();
                            deviceInfoListener.isUsRequestImei();
                            deviceInfoListener.isUsReqeustAndroidId();
                            deviceInfoListener.isUsRequestLocation();
                            deviceInfoListener.isUsRequestInstallPackages();
                        }
                        // Device setup goes through MainThreadRunner; inside it, initListener
                        // directly hears only the non-Application failure and is otherwise passed
                        // on to the device helpers.
                        MainThreadRunner.execute(() -> {
                            Context ctx = AppContextHolder.context;
                            initSuccess = false;

                            // getApplicationContext normally returns the Application, so this cast
                            // usually succeeds; anything else ends init with code 0.
                            Application app = (ctx instanceof Application) ? (Application) ctx : null;
                            if (app == null) {
                                Context current = AppContextHolder.context;
                                if (current instanceof Application) {
                                    app = (Application) current;
                                }
                            }
                            if (app == null) {
                                // Application context unavailable
                                if (initListener != null) {
                                    initListener.onSdkInitFailed(0, "初始化的 Context 需要是 Application 上下文对象。");
                                }
                                return;
                            }
                            // Without a stored device id, DeviceIdentifier registration runs first
                            // and DeviceInitCallback receives the context, appId and listener;
                            // with one, DeviceInitHelper starts directly.
                            if (!KeyValueStore.getInstance().hasDeviceId()) {
                                DeviceIdentifier.register(app, false, new DeviceInitCallback(ctx, appId, initListener));
                            } else {
                                DeviceInitHelper.init(ctx, appId, initListener);
                            }
                        });
                    } else if (initListener != null) {
                        initListener.onSdkInitSuccess();
                    }
                } catch (Exception e) {
                    ExceptionReporter.report(e);
                    if (initListener != null) {
                        initListener.onSdkInitFailed(-2, "appId is invalid");
                    }
                }
            }
        } else if (initListener != null) {
            initListener.onSdkInitFailed(-1, "context = null");
        }
    }
}
