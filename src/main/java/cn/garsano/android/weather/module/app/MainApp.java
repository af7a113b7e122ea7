package cn.garsano.android.weather.module.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.AppLog;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elvazo.ltsdk.dev.sm.oaid.DeviceIdentifier;
import com.elvazo.ltsdk.dev.sm.oaid.IGetter;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import app.foreground.ForegroundListener;
import app.foreground.ForegroundRegistrar;
import cn.garsano.android.weather.base.BaseApplication;
import cn.garsano.android.weather.common.util.DeviceUtil;
import cn.garsano.android.weather.common.util.LocationUtil;
import cn.garsano.android.weather.common.util.LogUtil;
import cn.garsano.android.weather.common.util.MmkvUtil;
import cn.garsano.android.weather.module.splash.view.SplashActivity;
import cn.garsano.weather.sy.R;
import executor.BackgroundExecutor;

/**
 * The app's Application (manifest). Reached as MainApp.instance, MainApp.instance(),
 * MainApp.getInstance(), MainApp.getApp(), MainApp.appContext() and MainApp.application.
 * SDKs with user data start only after privacy consent (SplashActivity calls initOAID,
 * initConvertSdk and, behind the audit switch, initSDK).
 */
public class MainApp extends BaseApplication {
    private static final String TAG = "MainApp";

    public static MainApp instance;
    public static Application application;

    /** Base time of the start-up cost logs (set again before the splash ad load). */
    private long startTime = System.currentTimeMillis();
    private LocationUtil locationUtil;
    private WeakReference<Activity> curActRef = new WeakReference<>(null);
    private String oaId = "";
    private boolean background = true;
    /** When the app last went to the background (0 = not yet). */
    private long backgroundAt = 0L;
    /** A return after this long in the background shows the splash (and its ad) again. */
    static final long HOT_START_INTERVAL = 30_000L;

    /** GroMore init result: 0 pending, 1 success, -1 failed. */
    private int gmInitStatus = 0;
    private InitCallback gmInitStatusCallback;

    /** Result of the ad SDK (GroMore) init. */
    public interface InitCallback {
        void success();

        void onFail();
    }

    public static MainApp getInstance() {
        return instance;
    }

    public static MainApp instance() {
        return instance;
    }

    public static MainApp getApp() {
        return instance;
    }

    public static Context appContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        application = this;
        startTime = System.currentTimeMillis();
        MMKV.initialize(this);
        MmkvUtil.markActiveDay(startTime);
        locationUtil = new LocationUtil(this);
        // web pages (privacy dialog, settings, tools) take their views from this pool
        webview.WebViewPool.INSTANCE.init(this);
        registerActivityLifecycleCallbacks(new CurrentActivityTracker());
        ForegroundRegistrar.register(this, new ForegroundListener() {
            @Override
            public void onBackground(Activity activity) {
                background = true;
                backgroundAt = System.currentTimeMillis();
                LogUtil.d(TAG, "app to background");
            }

            @Override
            public void onForeground(Activity activity) {
                background = false;
                LogUtil.d(TAG, "app to foreground");
                hotStart(activity);
            }
        });
    }

    /**
     * Back from the background after HOT_START_INTERVAL: the splash runs again as a hot start
     * (no location refresh), behind the same privacy and ad gates as a cold start.
     */
    private void hotStart(Activity activity) {
        long away = System.currentTimeMillis() - backgroundAt;
        if (backgroundAt == 0L || away < HOT_START_INTERVAL || activity == null
                || activity instanceof SplashActivity
                || !MmkvUtil.isPrivacyAgreed() || !MmkvUtil.isAdEnabled()) {
            return;
        }
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("hotStart", true);
        activity.startActivity(intent);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public LocationUtil getLocationUtil() {
        return locationUtil;
    }

    /** The activity last created or resumed (may be collected). */
    public WeakReference<Activity> getCurActRef() {
        return curActRef;
    }

    public String getOaId() {
        return oaId;
    }

    public boolean isBackground() {
        return background;
    }

    public void post(Runnable task) {
        BackgroundExecutor.post(task);
    }

    /**
     * Reads the device's advertising id (OAID) off the main thread through the LT SDK's OAID
     * helper, if the user allows it.
     */
    public void initOAID() {
        if (!MmkvUtil.isOaidAllowed()) {
            return;
        }
        BackgroundExecutor.execute(() -> DeviceIdentifier.register(this, true, new IGetter() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                oaId = oaid;
                LogUtil.d(TAG, "oaid = " + oaId);
            }

            @Override
            public void onOAIDGetError(Exception error) {
                LogUtil.d(TAG, "oaid unavailable: " + error.getMessage());
            }
        }));
    }

    /** Starts the conversion (attribution) SDK and the analytics once consent is given. */
    public void initConvertSdk(Activity activity) {
        if (!MmkvUtil.isPrivacyAgreed()) {
            return;
        }
        AppLog.init(this, getString(R.string.applog_app_id), getString(R.string.app_channel));
        MobclickAgent.onEvent(this, "app_start");
    }

    /**
     * Starts the GroMore ad SDK. Callers check the audit switch and the real-phone test first;
     * the ad switches in MmkvUtil are checked here too. The result goes to the callback set with
     * setGMInitStatusCallback (before or after it arrives).
     */
    public void initSDK(Activity activity) {
        if (MmkvUtil.shouldSkipAdInit() || !DeviceUtil.INSTANCE.isRealPhone(activity)) {
            onGMInitResult(false);
            return;
        }
        if (TTAdSdk.isSdkReady()) {
            onGMInitResult(true);
            return;
        }
        gmInitStatus = 0;
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(getString(R.string.gromore_app_id))
                .appName(getString(R.string.app_name))
                .useMediation(true)
                .debug(false)
                .build();
        TTAdSdk.init(this, config);
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                LogUtil.i(TAG, "GroMore init success, cost " + (System.currentTimeMillis() - startTime));
                onGMInitResult(true);
            }

            @Override
            public void fail(int code, String msg) {
                LogUtil.i(TAG, "GroMore init fail code=" + code + " msg=" + msg);
                onGMInitResult(false);
            }
        });
    }

    public void setGMInitStatusCallback(InitCallback callback) {
        gmInitStatusCallback = callback;
        if (gmInitStatus != 0) {
            deliverGMInitResult();
        }
    }

    private void onGMInitResult(boolean success) {
        gmInitStatus = success ? 1 : -1;
        deliverGMInitResult();
    }

    private void deliverGMInitResult() {
        InitCallback callback = gmInitStatusCallback;
        if (callback == null) {
            return;
        }
        gmInitStatusCallback = null;
        if (gmInitStatus > 0) {
            callback.success();
        } else {
            callback.onFail();
        }
    }

    /** Keeps curActRef on the activity the user sees (ad SDKs show their pages over it). */
    private class CurrentActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            curActRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            curActRef = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            if (curActRef.get() == activity) {
                curActRef = new WeakReference<>(null);
            }
        }
    }
}
