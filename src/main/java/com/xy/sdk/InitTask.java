package com.xy.sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.xy.sdk.info.AppInfo;
import com.xy.sdk.info.DeviceInfo;
import com.xy.sdk.info.LocationInfo;
import com.xy.sdk.info.ScreenInfo;
import com.xy.sdk.utils.DeviceIdValidator;
import com.xy.sdk.utils.TaskScheduler;

import java.util.concurrent.Phaser;

/**
 * Initialization work: reads device and screen info, fills the one-time log info, loads the
 * identifiers enabled in configuration, schedules configuration fetching, then joins initPhaser.
 */
public final class InitTask implements Runnable {
    public final Context context;
    public final SDK.Configuration configuration;
    public final boolean needUserAgent;
    public final String sdkKey;
    public final Phaser initPhaser;
    public final SDK.InitListener initListener;
    public final ConfigSnapshot nextTask;

    public InitTask(Context context, SDK.Configuration configuration, boolean needUserAgent,
             String sdkKey, Phaser initPhaser, SDK.InitListener initListener,
                    ConfigSnapshot nextTask) {
        this.context = context;
        this.configuration = configuration;
        this.needUserAgent = needUserAgent;
        this.sdkKey = sdkKey;
        this.initPhaser = initPhaser;
        this.initListener = initListener;
        this.nextTask = nextTask;
    }

    @Override
    public void run() {
        // Must run before the log block, which reads DeviceInfo and ScreenInfo fields.
        DeviceInfo.init(this.context);
        ScreenInfo.init(this.context);

        // compareAndSet means only the first run fills the log info. Any failure while collecting
        // it is swallowed so that initialization continues.
        if (Logging.infoLogged.compareAndSet(false, true)) {
            try {
                Logging.putInfo("sdk_version", SDK.getVersion());
                Logging.putInfo("adn_version", SDK.ADN_VERSION);
                Logging.putInfo("adn_platform", SDK.ADN_PLATFORM);
                Logging.putInfo("boot_mark", SDK.getBootMarkNative());
                Logging.putInfo("update_mark", SDK.getUpdateMarkNative());
                Logging.putInfo("app_name", AppInfo.name);
                Logging.putInfo("app_bundle", AppInfo.bundle);
                Logging.putInfo("app_version", AppInfo.version);
                Logging.putInfo("plmn", DeviceInfo.getPlmn());
                Logging.putInfo("model", android.os.Build.MODEL);
                Logging.putInfo("make", android.os.Build.MANUFACTURER);
                Logging.putInfo("brand", Build.BRAND);
                Logging.putInfo("language", DeviceInfo.getLanguage());
                Logging.putInfo("connection_type", DeviceInfo.connectionType.get());
                Logging.putInfo("os", "android");
                Logging.putInfo("os_version", Build.VERSION.RELEASE);
                Logging.putInfo("rom_version", Build.DISPLAY);
                Logging.putInfo("sys_compiling_time", Long.toString(Build.TIME));
                Logging.putInfo("memory_total", DeviceInfo.memoryTotal);
                Logging.putInfo("disk_total", DeviceInfo.diskTotal);
                Logging.putInfo("is_root", Boolean.toString(DeviceInfo.isRoot()));
                Logging.putInfo("screen_width", Integer.toString(ScreenInfo.width));
                Logging.putInfo("screen_height", Integer.toString(ScreenInfo.height));
                Logging.putInfo("screen_dpi", Integer.toString(ScreenInfo.dpi));
                Logging.putInfo("screen_px_ratio", Float.toString(ScreenInfo.pxRatio));
            } catch (Throwable ignored) {
            }
        }

        // Each identifier is loaded only when its flag is enabled and the stored value is not
        // already valid or present.
        if (this.configuration.acquireIMEI && !DeviceIdValidator.isValid("imei", SDK.imei.get())) {
            SDK.loadIMEI();
        }
        if (this.needUserAgent) {
            SDK.setUserAgent(WebSettings.getDefaultUserAgent(SDK.context));
        }
        if (this.configuration.acquireGAID && !DeviceIdValidator.isValid("gaid", SDK.gaid.get())) {
            SDK.loadGAID();
        }
        // SDK.androidId.get() must be non-null here. An empty value triggers the lookup.
        if (this.configuration.acquireAndroidID && SDK.androidId.get().isEmpty()) {
            String androidId = Settings.Secure.getString(SDK.context.getContentResolver(), "android_id");
            SDK.setAndroidID(androidId);
        }
        if (this.configuration.acquireGeoInfo) {
            LocationInfo.init(this.context);
        }

        // Repeats every 30 minutes (30 * 60 * 1000 = 1,800,000 ms).
        TaskScheduler.getInstance().start("fetch_configuration", 30 * 60 * 1000L, 0, () ->
                SDK.fetchConfiguration(this.configuration, this.sdkKey)
        );

        Logging.v("adtalos_info", () -> "has oaid:" + !TextUtils.isEmpty(SDK.getOAID())
                + ", gaid: " + !TextUtils.isEmpty(SDK.getGAID())
                + ", imei: " + !TextUtils.isEmpty(SDK.getIMEI())
                + ", android id: " + !TextUtils.isEmpty(SDK.getAndroidID())
                + ", ua: " + !TextUtils.isEmpty(SDK.getUserAgent()));

        // With a phaser, this thread waits for the other registered parties before it reports
        // event 3 and success. initListener must be non-null in that case.
        if (this.initPhaser != null) {
            this.initPhaser.arriveAndAwaitAdvance();
            EventReporter.commit(3, this.sdkKey);
            this.initListener.onInitSuccess();
        }
        // Set last, after any phaser wait.
        SDK.activeConfig = this.nextTask;
    }
}
