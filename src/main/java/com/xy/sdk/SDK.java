/*
 * Holds the process-wide state of the SDK in static fields: the application context, tokens,
 * device identifiers, feature flags and one shared HTTP client whose interceptor chain is built
 * once when the class loads. `init` copies the caller's `Configuration` into a snapshot and
 * returns early when it equals `activeConfig`. Otherwise it installs the crash handler, restores
 * cached values from `Preferences`, may report success at once, chooses an OAID provider from the
 * manufacturer, brand and system properties, and hands the rest to `InitTask` on a new thread.
 * `fetchConfiguration` posts a JSON description of the device and app to the base URL, and
 * `ConfigResponseHandler` handles the reply. The identifier and token setters ignore empty input
 * and persist what they accept, so an empty value never overwrites a stored one.
 */
package com.xy.sdk;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;

import com.xy.sdk.cache.ResourceCache;
import com.xy.sdk.cache.TokenQueueCache;
import com.xy.sdk.encoding.PackageCodec;
import com.xy.sdk.http.DefaultInterceptor;
import com.xy.sdk.http.HttpClient;
import com.xy.sdk.http.Interceptor;
import com.xy.sdk.http.InterceptorChain;
import com.xy.sdk.http.InterceptorRegistry;
import com.xy.sdk.http.Transport;
import com.xy.sdk.info.AppInfo;
import com.xy.sdk.info.DeviceInfo;
import com.xy.sdk.info.LocationInfo;
import com.xy.sdk.info.ScreenInfo;
import com.xy.sdk.oaid.OaidProvider;
import com.xy.sdk.oaid.SystemProps;
import com.xy.sdk.oaid.impl.AsusOaidProvider;
import com.xy.sdk.oaid.impl.CoolpadOaidProvider;
import com.xy.sdk.oaid.impl.FallbackOppoOaidProvider;
import com.xy.sdk.oaid.impl.FreemeOaidProvider;
import com.xy.sdk.oaid.impl.HonorOaidProvider;
import com.xy.sdk.oaid.impl.HuaweiOaidProvider;
import com.xy.sdk.oaid.impl.LenovoOaidProvider;
import com.xy.sdk.oaid.impl.MeizuOaidProvider;
import com.xy.sdk.oaid.impl.MsaFallbackOaidProvider;
import com.xy.sdk.oaid.impl.MsaOaidProvider;
import com.xy.sdk.oaid.impl.NubiaOaidProvider;
import com.xy.sdk.oaid.impl.NullOaidProvider;
import com.xy.sdk.oaid.impl.OaidProviderHolder;
import com.xy.sdk.oaid.impl.OppoOaidProvider;
import com.xy.sdk.oaid.impl.PrizeOaidProvider;
import com.xy.sdk.oaid.impl.RedmiOaidProvider;
import com.xy.sdk.oaid.impl.SamsungOaidProvider;
import com.xy.sdk.oaid.impl.UiVersionOaidProvider;
import com.xy.sdk.oaid.impl.VivoOaidProvider;
import com.xy.sdk.security.AntiDebugDetector;
import com.xy.sdk.security.DebugCheckResult;
import com.xy.sdk.slot.AdTypeConfig;
import com.xy.sdk.utils.DeviceIdValidator;
import com.xy.sdk.utils.LibCheckUtil;
import com.xy.sdk.utils.Preferences;
import com.xy.sdk.utils.TaskScheduler;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Phaser;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class SDK {
    /**
     * `init` sets this to the application context. The methods here that read it, such as
     * `loadIMEI`, `loadGAID` and `fetchConfiguration`, expect `init` to have run first.
     */
    static public Context context;
    public static Context getContext()
    {
        return context;
    }

    /**
     * The static initializer adds a `DefaultInterceptor` to this client's registry and stores the
     * wrapped transport as its chain, so every request sent through it passes the interceptors.
     */
    static public final HttpClient httpClient = new HttpClient();
    /**
     * `getBaseUrl` puts this prefix in front of `baseDomain`. It is empty until `setArea` is
     * called.
     */
    static public final AtomicReference<String> area = new AtomicReference<>("");
    /**
     * Host suffix for `getBaseUrl`, decoded once when the class loads.
     */
    static public final String baseDomain = PackageCodec.decode("");
    /**
     * Empty until `getVersion(Context)` reads it from the string resource during `init`. It is
     * sent as `sdk_version` in `fetchConfiguration`.
     */
    static public String version = "";
    static public String getVersion() {
        return version;
    }

    /**
     * `init` builds a `ConfigSnapshot` of its settings and returns early when it equals this one.
     * The field is volatile so a snapshot published from another thread is seen here.
     */
    static public volatile ConfigSnapshot activeConfig;
    static public final AtomicReference<String> sessionId = new AtomicReference<>("");
    /**
     * Written only through `setToken`, which skips empty values and also persists the token.
     */
    static public final AtomicReference<String> token = new AtomicReference<>("");
    static public String getToken() {
        return token.get();
    }

    /**
     * Sent as the `token` field of the configuration request. Like `token`, it is written through
     * its setter, which rejects empty input.
     */
    static public final AtomicReference<String> appToken = new AtomicReference<>("");
    static public String getAppToken() {
        return appToken.get();
    }

    static public final AtomicReference<String> userAgent = new AtomicReference<>("");
    static public String getUserAgent() {
        return userAgent.get();
    }

    /**
     * This and the three identifiers below change only through their setters. Those ignore null or
     * empty input, so once a value is set it can be replaced but never cleared back to empty.
     */
    static public final AtomicReference<String> oaid = new AtomicReference<>("");
    static public String getOAID() {
        return oaid.get();
    }

    static public final AtomicReference<String> gaid = new AtomicReference<>("");
    static public String getGAID() {
        return gaid.get();
    }

    static public final AtomicReference<String> imei = new AtomicReference<>("");
    static public String getIMEI() {
        return imei.get();
    }

    static public final AtomicReference<String> androidId = new AtomicReference<>("");
    static public String getAndroidID() {
        return androidId.get();
    }

    /**
     * Restored from `Preferences` in `init`. When true, `init` reports success at once even if no
     * device identifier passes validation.
     */
    public static final AtomicBoolean allowEmptyDevice = new AtomicBoolean(false);

    /**
     * `init` sets this to true only when every acquire flag of the `Configuration` is true, and
     * persists the result.
     */
    public static final AtomicBoolean allowAllDeviceInfo = new AtomicBoolean(false);
    static public boolean getAllowAllDeviceInfo()
    {
        return allowAllDeviceInfo.get();
    }

    /**
     * Starts true, and `init` overwrites it with `acquireBootMark`. While false,
     * `getBootMarkNative` returns an empty string without calling into native code.
     */
    public static final AtomicBoolean bootMarkEnabled = new AtomicBoolean(true);

    /**
     * Implemented in the library loaded by the static initializer. Call it through
     * `getBootMarkNative`, which survives a failed library load.
     */
    static public native String getBootMark();
    /**
     * Returns an empty string when the flag is off, or when the native call throws or its library
     * is not linked (`UnsatisfiedLinkError`). The error is logged only at debug level.
     */
    static public String getBootMarkNative() {
        try {
            return bootMarkEnabled.get() ? getBootMark() : "";
        } catch (Exception | UnsatisfiedLinkError e) {
            Logging.eDebug(() -> "NativeRuntime.getBootMark getBootMarkNative", e);
            return "";
        }
    }
    static public native String getUpdateMark();
    /**
     * Same guard as `getBootMarkNative` but with no enable flag, so the native method is always
     * tried.
     */
    static public String getUpdateMarkNative()
    {
        try {
            return getUpdateMark();
        } catch (Exception | UnsatisfiedLinkError e) {
            Logging.eDebug(() -> "NativeRuntime.getUpdateMark getUpdateMarkNative", e);
            return "";
        }
    }

    /**
     * Null until `setUser` is called, and `setUser(null)` clears it again.
     */
    static public final AtomicReference<User> user = new AtomicReference<>(null);
    static public User getUser() {
        return user.get();
    }

    static public final AtomicReference<Privacy> privacy = new AtomicReference<>(null);
    static public Privacy getPrivacy() {
        return privacy.get();
    }

    static public final AtomicReference<InstalledAppsListener> installedAppsListener = new AtomicReference<>(null);

    /**
     * JSON object keyed by slot type. `init` replaces it with the copy stored in `Preferences`.
     */
    static public final AtomicReference<JSONObject> adTypeConfigs = new AtomicReference<>(new JSONObject());

    /**
     * Builds a fresh `AdTypeConfig` on every call. When the slot has an entry, each numeric field
     * is overwritten, with null for a missing key, so "not configured" stays distinct from zero.
     * For example, `{"banner":{"min_alpha":0.5}}` gives `minAlpha` 0.5f, null for the other
     * numbers and `viewshot` false. When the slot has no entry, the constructor's values are kept.
     */
    public static AdTypeConfig getAdTypeConfig(String slotType)
    {
        var cfg = new AdTypeConfig(slotType);
        var all = adTypeConfigs.get();
        if (all != null) {
            var item = all.optJSONObject(slotType);
            if (item != null) {
                // `optDouble` yields a double, which is narrowed to float to match the field.
                cfg.minVisibleRatio = item.has("min_visible_ratio") ? (float)item.optDouble("min_visible_ratio") : null;
                cfg.minWidthPx = item.has("min_width_px") ? item.optInt("min_width_px") : null;
                cfg.minHeightPx = item.has("min_height_px") ? item.optInt("min_height_px") : null;
                cfg.minVisibleDurationMs = item.has("min_visible_duration_ms") ? item.optLong("min_visible_duration_ms") : null;
                cfg.minAlpha = item.has("min_alpha") ? (float)item.optDouble("min_alpha") : null;
                cfg.cacheCount = item.has("cache_count") ? item.optInt("cache_count") : null;
                cfg.viewshot = item.optBoolean("viewshot", false);
            }
        }
        return cfg;
    }

    static public final AtomicReference<Integer> pageSize = new AtomicReference<>(20);
    static public final AtomicReference<Integer> maxCount = new AtomicReference<>(100);
    static public final AtomicBoolean configured = new AtomicBoolean(false);

    static public String ADN_VERSION = "";
    static public String ADN_PLATFORM = "";
    /**
     * Runtime package name of this class, reported as `sdk_package` in the configuration request.
     */
    static public String SDK_PACKAGE = SDK.class.getPackage().getName();

    static {
        // A failed load is logged but not rethrown, so the class still initializes. The native
        // methods then throw `UnsatisfiedLinkError`, which their wrappers catch.
        try {
            System.loadLibrary("library_xy");
        } catch (Throwable e) {
            Logging.loge("acme_sdk", () -> "acme sdk loadLibrary error", e);
        }
        // The default interceptor is added under the registry's write lock, so a reader never sees
        // the list while it is being changed.
        var defaults = new DefaultInterceptor();
        InterceptorRegistry registry = httpClient.registry;
        registry.lock.writeLock().lock();
        try {
            registry.interceptors.add(defaults);
        } finally {
            registry.lock.writeLock().unlock();
        }
        // wraps the transport in the interceptors, the first one outermost
        Transport chain = registry.transport;
        registry.lock.readLock().lock();
        try {
            // Walking backward wraps the last interceptor first. With interceptors [A, B], the
            // chain becomes A(B(transport)).
            for (int index = registry.interceptors.size() - 1; index >= 0; index--) {
                chain = new InterceptorChain((Interceptor) registry.interceptors.get(index), chain);
            }
        } finally {
            registry.lock.readLock().unlock();
        }
        // Assigned after the read lock is released. Requests use this chain rather than the list,
        // so interceptors added later take effect only when a chain is rebuilt.
        registry.chain = chain;
    }

    static public boolean getLogEnabled() {
        return Logging.enabled;
    }
    /**
     * `Boolean.TRUE.equals` turns null into false, so passing null switches logging off.
     */
    static public void setLogEnabled(Boolean enabled) {
        Logging.enabled = Boolean.TRUE.equals(enabled);
    }

    static public void setArea(String newArea)
    {
        area.set(newArea);
    }

    static public String getBaseUrl()
    {
        return "https://" + area.get() + baseDomain;
    }

    /**
     * An empty or null token is ignored, keeping the previous one. An accepted token is kept in
     * memory and in `Preferences`.
     */
    public static void setToken(String loginToken) {
        if (TextUtils.isEmpty(loginToken))
        {
            return;
        }
        token.set(loginToken);
        Preferences.setToken(loginToken);
    }

    public static void setAppToken(String loginToken){
        if (TextUtils.isEmpty(loginToken)) {
            return;
        }
        appToken.set(loginToken);
        Preferences.setAppToken(loginToken);
    }

    /**
     * This setter and the identifier setters below share one pattern: reject null or empty, store
     * in memory, persist to `Preferences`, then pass the value to `logDeviceId` under the key used
     * on the wire.
     */
    public static void setOAID(String newOAID) {
        if (newOAID == null || newOAID.isEmpty()) {
            return;
        }
        oaid.set(newOAID);
        Preferences.setOAID(newOAID);
        Logging.logDeviceId("oaid", newOAID);
    }

    public static void setIMEI(String newIMEI) {
        if (newIMEI == null || newIMEI.isEmpty()) {
            return;
        }
        imei.set(newIMEI);
        Preferences.setIMEI(newIMEI);
        Logging.logDeviceId("imei", newIMEI);
    }

    public static void setGAID(String newGAID) {
        if (newGAID == null || newGAID.isEmpty()) {
            return;
        }
        gaid.set(newGAID);
        Preferences.setGAID(newGAID);
        Logging.logDeviceId("android_advertising_id", newGAID);
    }

    public static void setAndroidID(String newAndroidID) {
        if (newAndroidID == null || newAndroidID.isEmpty()) {
            return;
        }
        androidId.set(newAndroidID);
        Preferences.setAndroidID(newAndroidID);
        Logging.logDeviceId("android_id", newAndroidID);
    }

    /**
     * Same reject-empty-then-persist rule as the identifier setters, but the value is not logged.
     */
    public static void setUserAgent(String newUserAgent) {
        if (newUserAgent == null || newUserAgent.isEmpty()) {
            return;
        }
        userAgent.set(newUserAgent);
        Preferences.setUserAgent(newUserAgent);
    }

    /**
     * No null check, so a null argument clears the current user.
     */
    public static void setUser(User newUser) {
        user.set(newUser);
    }

    public static void setPrivacy(Privacy newPrivacy) {
        privacy.set(newPrivacy);
    }

    public static void setInstalledAppsListener(InstalledAppsListener listener) {
        installedAppsListener.set(listener);
    }

    /**
     * Returns early on Android 10 and above, or when `READ_PHONE_STATE` is not granted. A null
     * from `getDeviceId` is dropped by `setIMEI`, and a `SecurityException` is logged as a
     * warning.
     */
    static public void loadIMEI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return;
        }
        try {
            setIMEI(tm.getDeviceId());
        } catch (SecurityException ex) {
            Logging.w("acme_info", () -> "get imei fail", ex);
        }
    }

    /**
     * Any exception from `ParamParser.getAdvertisingIdInfo` is logged and swallowed. An empty id
     * leaves the current `gaid` unchanged, because `setGAID` rejects it.
     */
    static public void loadGAID() {
        try {
            var info = ParamParser.getAdvertisingIdInfo(context);
            setGAID(info.id);
        } catch (Exception ex) {
            Logging.e("acme_info", () -> "get advertising id fail", ex);
        }
    }

    /**
     * `init` calls `onInitSuccess` itself on the early-return and fast-success paths. Otherwise it
     * passes the listener to `InitTask`.
     */
    public interface InitListener {
        void onInitSuccess();

        void onInitFailed(Exception e);
    }

    public interface InstalledAppsListener {
        void onFailed(String message);

        void onSuccess(List<String> packages);
    }

    /**
     * Both tokens are fixed when the object is built. Every acquire flag starts true, and
     * `denyAllDeviceInfo` switches them all off.
     */
    static public class Configuration {
        public final String token;
        public final String appToken;
        public boolean acquireOAID = true;
        public boolean acquireGAID = true;
        public boolean acquireIMEI = true;
        public boolean acquireAndroidID = true;
        public boolean acquireUserAgent = true;
        public boolean acquireGeoInfo = true;
        public boolean acquireFetchInstallApps = true;
        public boolean acquireBootMark = true;
        /**
         * Null means `init` leaves the current logging switch as it is. True or false is applied
         * through `setLogEnabled`.
         */
        public Boolean logEnabled = null;

        /**
         * When an override is null or empty, `init` falls back to the identifier stored in
         * `Preferences`. Otherwise the override wins.
         */
        public String oaidOverride;
        public String gaidOverride;
        public String imeiOverride;
        public String androidIdOverride;
        public String userAgentOverride;

        public boolean crashHandlerEnable = true;

        public Configuration(String loginToken, String appLoginToken) {
            token = loginToken;
            appToken = appLoginToken;
        }

        public Configuration setAcquireOAID(Boolean enabled) {
            acquireOAID = enabled;
            return this;
        }

        public Configuration setOAID(String deviceID) {
            oaidOverride = deviceID;
            return this;
        }

        public Configuration setAcquireGAID(Boolean enabled) {
            acquireGAID = enabled;
            return this;
        }

        public Configuration setGAID(String deviceID) {
            gaidOverride = deviceID;
            return this;
        }

        public Configuration setAcquireIMEI(Boolean enabled) {
            acquireIMEI = enabled;
            return this;
        }

        public Configuration setIMEI(String deviceID) {
            imeiOverride = deviceID;
            return this;
        }

        public Configuration setAcquireAndroidID(Boolean enabled) {
            acquireAndroidID = enabled;
            return this;
        }

        public Configuration setAndroidID(String deviceID) {
            androidIdOverride = deviceID;
            return this;
        }

        public Configuration setAcquireUserAgent(Boolean enabled) {
            acquireUserAgent = enabled;
            return this;
        }

        public Configuration setUserAgent(String value) {
            userAgentOverride = value;
            return this;
        }

        public Configuration setAcquireGeoInfo(Boolean enabled) {
            acquireGeoInfo = enabled;
            return this;
        }

        public Configuration setAcquireFetchInstallApps(Boolean enabled) {
            acquireFetchInstallApps = enabled;
            return this;
        }

        public Configuration setAcquireBootMark(Boolean enabled) {
            acquireBootMark = enabled;
            return this;
        }

        public Configuration setLogEnabled(Boolean value) {
            logEnabled = value;
            return this;
        }

        public Configuration setCrashHandlerEnable(boolean value) {
            crashHandlerEnable = value;
            return this;
        }

        /**
         * Changes only the eight acquire flags. The overrides, the log setting and the
         * crash-handler flag are left as they were.
         */
        public Configuration allowAllDeviceInfo() {
            setAcquireOAID(true);
            setAcquireGAID(true);
            setAcquireIMEI(true);
            setAcquireAndroidID(true);
            setAcquireUserAgent(true);
            setAcquireGeoInfo(true);
            setAcquireFetchInstallApps(true);
            setAcquireBootMark(true);
            return this;
        }

        public Configuration denyAllDeviceInfo() {
            setAcquireOAID(false);
            setAcquireGAID(false);
            setAcquireIMEI(false);
            setAcquireAndroidID(false);
            setAcquireUserAgent(false);
            setAcquireGeoInfo(false);
            setAcquireFetchInstallApps(false);
            setAcquireBootMark(false);
            return this;
        }

        /**
         * True only when all eight acquire flags are set. `init` stores this result in the static
         * `allowAllDeviceInfo` field and in `Preferences`.
         */
        public boolean isAllowAllDeviceInfo() {
            return acquireOAID
                    && acquireGAID
                    && acquireIMEI
                    && acquireAndroidID
                    && acquireUserAgent
                    && acquireGeoInfo
                    && acquireFetchInstallApps
                    && acquireBootMark;
        }
    }

    /**
     * Commits event 5 before building the request. If building the JSON throws, the post still
     * goes out with the empty body set below.
     */
    public static void fetchConfiguration(Configuration config, String requestId) {
        EventReporter.commit(5, requestId);
        // `appendEncodedPath` adds the path to the base URL as given, without encoding it again.
        var uri = Uri.parse(getBaseUrl()).buildUpon().appendEncodedPath("sdk/configuration").build();
        String body = "";
        try {
            // Any orientation other than portrait, including an undefined one, is sent as
            // landscape. A null configuration is sent as portrait. Without a location, latitude,
            // longitude and accuracy are each sent as 0.
            var request = new JSONObject()
                    .put("token", getAppToken())
                    .put("oaid", getOAID())
                    .put("android_advertising_id", getGAID())
                    .put("imei", getIMEI())
                    .put("android_id", getAndroidID())
                    .put("sdk_version", getVersion())
                    .put("sdk_package", SDK_PACKAGE)
                    .put("boot_mark", getBootMarkNative())
                    .put("update_mark", getUpdateMarkNative())
                    .put("adn_version", ADN_VERSION)
                    .put("adn_platform", ADN_PLATFORM)
                    .put("model", Build.MODEL)
                    .put("make", DeviceInfo.getMake())
                    .put("brand", Build.BRAND)
                    .put("", DeviceInfo.getExtra())
                    .put("connection_type", DeviceInfo.connectionType.get())
                    .put("orientation", DeviceInfo.configuration != null
                            && DeviceInfo.configuration.orientation != android.content.res.Configuration.ORIENTATION_PORTRAIT
                            ? "landscape" : "portrait")
                    .put("language", DeviceInfo.getLanguage())
                    .put("", "android")
                    .put("os_version", Build.VERSION.RELEASE)
                    .put("rom_version", DeviceInfo.getRomVersion())
                    .put("sys_compiling_time", Build.TIME)
                    .put("memory_total", DeviceInfo.memoryTotal)
                    .put("disk_total", DeviceInfo.diskTotal)
                    .put("is_root", DeviceInfo.isRooted())
                    .put("screen_width", ScreenInfo.screenWidth)
                    .put("screen_height", ScreenInfo.screenHeight)
                    .put("screen_dpi", ScreenInfo.screenDpi)
                    .put("screen_px_ratio", ScreenInfo.screenPxRatio)
                    .put("geo_latitude", LocationInfo.location == null ? 0 : LocationInfo.location.getLatitude())
                    .put("geo_longitude", LocationInfo.location == null ? 0 : LocationInfo.location.getLongitude())
                    .put("geo_accuracy", LocationInfo.location == null ? 0 : LocationInfo.location.getAccuracy())
                    .put("app_name", AppInfo.appName)
                    .put("app_bundle", AppInfo.appBundle)
                    .put("app_version", AppInfo.appVersion);
            // `is_debug` is true when any one of the detector's three flags is set.
            DebugCheckResult debugCheck = AntiDebugDetector.detect(context);
            body = request
                    .put("is_debug", debugCheck.debuggable || debugCheck.debuggerConnected || debugCheck.traced)
                    .toString();
        } catch (JSONException e) {
            Logging.e("acme_network", () -> "invalid configuration request", e);
        }
        // The handler gets the original `config` and `requestId`, so the reply is tied to this
        // request.
        httpClient.post(uri.toString(), body, new ConfigResponseHandler(config, requestId));
    }

    /**
     * Also assigns the static `version` field as a side effect, which `init` relies on.
     */
    static public String getVersion(Context context) {
        return version = context.getString(R.string.xy_sdk_version);
    }

    public static void init(@NonNull Context context, @NonNull Configuration config) {
        init(context, config, null);
    }

    public static void init(@NonNull Context context, @NonNull Configuration config, SDK.InitListener listener) {
        AppLifecycleTracker.ensureRegistered(context);

        // Copies every field into a new object. Later changes the caller makes to its own
        // `Configuration` therefore affect neither this run nor the snapshot compared below.
        var identical = new Configuration(config.token, config.appToken);
        identical.acquireOAID = config.acquireOAID;
        identical.acquireGAID = config.acquireGAID;
        identical.acquireIMEI = config.acquireIMEI;
        identical.acquireAndroidID = config.acquireAndroidID;
        identical.acquireUserAgent = config.acquireUserAgent;
        identical.acquireGeoInfo = config.acquireGeoInfo;
        identical.acquireFetchInstallApps = config.acquireFetchInstallApps;
        identical.acquireBootMark = config.acquireBootMark;
        identical.logEnabled = config.logEnabled;
        identical.crashHandlerEnable = config.crashHandlerEnable;
        identical.oaidOverride = config.oaidOverride;
        identical.gaidOverride = config.gaidOverride;
        identical.imeiOverride = config.imeiOverride;
        identical.androidIdOverride = config.androidIdOverride;
        identical.userAgentOverride = config.userAgentOverride;
        var received = new ConfigSnapshot(identical);

        // A repeat call with equal settings only reports success. Nothing is reloaded, and no
        // event or task is started.
        if (received.equals(activeConfig)) {
            if (listener != null) {
                listener.onInitSuccess();
            }
            return;
        }

        Logging.prepare();

        // One id ties together event 1, the fast-success event, the OAID callback and `InitTask`.
        var requestId = UUID.randomUUID().toString();
        var event = new Event(1, requestId);

        // Keeps the application context so no Activity passed in is held in a static field.
        SDK.context = context.getApplicationContext();

        getVersion(context);

        // Double-checked locking creates one `CrashHandler` per process. The `previousHandler`
        // check installs it only once and keeps the earlier default handler.
        if (identical.crashHandlerEnable) {
            if (CrashHandler.instance == null) {
                synchronized (CrashHandler.class) {
                    if (CrashHandler.instance == null) {
                        CrashHandler.instance = new CrashHandler();
                    }
                }
            }
            var handler = CrashHandler.instance;
            if (handler.previousHandler == null) {
                handler.previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                Thread.setDefaultUncaughtExceptionHandler(handler);
            }
        }

        Preferences.init(context);

        // If reading the level fails it falls back to 0. The level is written back so
        // `Preferences` always holds a value, and a failing write is ignored.
        int persistedLevel;
        try {
            persistedLevel = Preferences.getLogLevel();
        } catch (Throwable t) {
            persistedLevel = 0;
        }
        Logging.level = persistedLevel;
        try {
            Preferences.setLogLevel(persistedLevel);
        } catch (Throwable ignored) {
        }

        if (identical.logEnabled != null) {
            setLogEnabled(identical.logEnabled);
        }

        setToken(identical.token);
        setAppToken(identical.appToken);

        boolean allowAll = identical.isAllowAllDeviceInfo();
        allowAllDeviceInfo.set(allowAll);
        Preferences.setAllowAllDeviceInfo(allowAll);

        bootMarkEnabled.set(identical.acquireBootMark);

        // Each line uses a non-empty override, otherwise the persisted value. If neither exists,
        // the setter receives an empty value and the field keeps whatever it had.
        setOAID(TextUtils.isEmpty(identical.oaidOverride) ? Preferences.getOAID() : identical.oaidOverride);
        setGAID(TextUtils.isEmpty(identical.gaidOverride) ? Preferences.getGAID() : identical.gaidOverride);
        setIMEI(TextUtils.isEmpty(identical.imeiOverride) ? Preferences.getIMEI() : identical.imeiOverride);
        setAndroidID(TextUtils.isEmpty(identical.androidIdOverride) ? Preferences.getAndroidID() : identical.androidIdOverride);
        setUserAgent(TextUtils.isEmpty(identical.userAgentOverride) ? Preferences.getUserAgent() : identical.userAgentOverride);

        // Restores the device and screen metrics cached by an earlier run. The screen values are
        // measured again when any of the four is not positive, for example a stored width of 0.
        DeviceInfo.memoryTotal = Preferences.getMemoryTotal();
        DeviceInfo.diskTotal = Preferences.getDiskTotal();
        DeviceInfo.isRoot = Preferences.getIsRoot();
        DeviceInfo.connectionType.set(Preferences.getConnectionType());
        ScreenInfo.screenWidth = Preferences.getWidth();
        ScreenInfo.screenHeight = Preferences.getHeight();
        ScreenInfo.screenPxRatio = Preferences.getDensity();
        ScreenInfo.screenDpi = Preferences.getDPI();
        if (ScreenInfo.screenWidth <= 0 || ScreenInfo.screenHeight <= 0
                || ScreenInfo.screenPxRatio <= 0 || ScreenInfo.screenDpi <= 0) {
            ScreenInfo.refresh(getContext());
        }

        AppInfo.load(context);

        // When a user agent is wanted but none is known yet, it is read synchronously from
        // `WebSettings` and `awaitUA` is cleared. When one already came from an override or
        // `Preferences`, `awaitUA` stays true for `InitTask`.
        var awaitUA = identical.acquireUserAgent;
        if (awaitUA && userAgent.get().isEmpty()) {
            setUserAgent(WebSettings.getDefaultUserAgent(SDK.context));
            awaitUA = false;
        }

        // Loaded before the fast-success check below, which reads it.
        allowEmptyDevice.set(Preferences.getAllowEmptyDevice());

        adTypeConfigs.set(Preferences.getAdTypeConfig());

        // Restores the installed-apps caches from `Preferences` so they hold the last known data
        // before any new scan.
        InstalledAppsCache.context = context.getApplicationContext();
        InstalledAppsCache.installedAppTimes.set(Preferences.getInstalledApps());
        InstalledAppsCache.installedVersions.set(Preferences.getInstalledAppVersions());
        InstalledAppsCache.codes.set(Preferences.getCodes());
        InstalledAppsCache.versionCodes.set(Preferences.getVersionCodes());
        // Called only for its side effect of creating the shared `TokenQueueCache` instance during
        // `init`.
        TokenQueueCache.getInstance();
        // touches the shared instance so the resource cache is set up
        ResourceCache.instance.getClass();
        MemoryMonitorPolicy.registerTrimMemoryListener(context);

        // `EventReporter` is set up before event 1 is committed.
        EventReporter.init(context);
        EventReporter.commit(event);

        // Success is reported at once when empty devices are allowed or any one of OAID, IMEI or
        // GAID is valid (Android ID does not count). Event 2 is committed first. The listener is
        // then nulled so `InitTask` cannot report a second time.
        var reportee = listener;
        if (reportee != null && (allowEmptyDevice.get() || DeviceIdValidator.isValid("oaid", getOAID())
                || DeviceIdValidator.isValid("imei", getIMEI()) || DeviceIdValidator.isValid("gaid", getGAID()))) {
            EventReporter.commit(2, requestId);
            reportee.onInitSuccess();
            reportee = null;
        }

        // Created only while a success report is still pending, starting with one registered
        // party. The OAID branch registers another, and the phaser is handed to both
        // `OaidCallback` and `InitTask`.
        final Phaser phaser = reportee != null ? new Phaser(1) : null;

        // An OAID is requested only when acquiring it is enabled and the current value fails
        // validation.
        if (identical.acquireOAID && !DeviceIdValidator.isValid("oaid", getOAID())) {
            if (phaser != null) {
                phaser.register();
            }
            var ctx = getContext();
            // Makes sure the providers receive the `Application` rather than another kind of
            // context.
            if (ctx != null && !(ctx instanceof Application)) {
                ctx = ctx.getApplicationContext();
            }

            // Once a provider is stored in `OaidProviderHolder`, later `init` calls skip the whole
            // selection below.
            OaidProvider oaidProvider = OaidProviderHolder.provider;
            if (oaidProvider == null) {
                // picks a vendor-specific provider first, then falls back to the MSA ones
                OaidProvider candidate = null;
                HonorOaidProvider honorProvider;
                var manufacturer = Build.MANUFACTURER;
                var phoneType = Build.BRAND;
                // The first branch that matches wins, so the order matters. For example, a device
                // whose brand is HONOR without an EMUI property goes to `HonorOaidProvider` only
                // if the Honor identifier class exists and the provider reports support. Otherwise
                // it can reach the Huawei branch.
                if (manufacturer.equalsIgnoreCase("LENOVO") || phoneType.equalsIgnoreCase("LENOVO") || phoneType.equalsIgnoreCase("")
                        || manufacturer.equalsIgnoreCase("MOTOLORA") || phoneType.equalsIgnoreCase("MOTOLORA")) {
                    candidate = new LenovoOaidProvider(ctx);
                } else if (manufacturer.equalsIgnoreCase("") || phoneType.equalsIgnoreCase("") || Build.DISPLAY.toUpperCase().contains("FLYME")) {
                    candidate = new MeizuOaidProvider(ctx);
                } else if (manufacturer.equalsIgnoreCase("NUBIA") || phoneType.equalsIgnoreCase("NUBIA")) {
                    candidate = new NubiaOaidProvider(ctx);
                } else if (manufacturer.equalsIgnoreCase("") || phoneType.equalsIgnoreCase("") || phoneType.equalsIgnoreCase("REDMI")
                        || !TextUtils.isEmpty(SystemProps.get("", "")) || manufacturer.equalsIgnoreCase("BLACKSHARK") || phoneType.equalsIgnoreCase("BLACKSHARK")) {
                    candidate = new RedmiOaidProvider(ctx);
                } else if (manufacturer.equalsIgnoreCase("SAMSUNG") || phoneType.equalsIgnoreCase("SAMSUNG")) {
                    candidate = new SamsungOaidProvider(ctx);
                } else if (manufacturer.equalsIgnoreCase("VIVO") || phoneType.equalsIgnoreCase("VIVO") || !TextUtils.isEmpty(SystemProps.get("ro.vivo.os.version", ""))) {
                    candidate = new VivoOaidProvider(ctx);
                } else if (manufacturer.equalsIgnoreCase("ASUS") || phoneType.equalsIgnoreCase("ASUS")) {
                    candidate = new AsusOaidProvider(ctx);
                } else if (phoneType.equalsIgnoreCase("HONOR") && TextUtils.isEmpty(SystemProps.get("ro.build.version.emui", ""))
                        && LibCheckUtil.isExist("com.hihonor.ads.identifier.AdvertisingIdClient")
                        && (honorProvider = new HonorOaidProvider(ctx)).isSupported()) {
                    candidate = honorProvider;
                } else if ((manufacturer.equalsIgnoreCase("") || phoneType.equalsIgnoreCase("") || phoneType.equalsIgnoreCase("HONOR")
                        || !TextUtils.isEmpty(SystemProps.get("ro.build.version.emui", "")))
                        && LibCheckUtil.isExist("com.huawei.hms.ads.identifier.AdvertisingIdClient")) {
                    candidate = new HuaweiOaidProvider(ctx);
                } else if (manufacturer.equalsIgnoreCase("OPPO") || phoneType.equalsIgnoreCase("OPPO") || phoneType.equalsIgnoreCase("REALME")
                        || !TextUtils.isEmpty(SystemProps.get("ro.build.version.opporom", "")) || manufacturer.equalsIgnoreCase("ONEPLUS") || phoneType.equalsIgnoreCase("ONEPLUS")
                ) {
                    // OPPO-family devices whose primary provider is unsupported get a second
                    // OPPO-specific provider before the generic fallback.
                    candidate = new OppoOaidProvider(ctx);
                    if (!candidate.isSupported()) {
                        candidate = new FallbackOppoOaidProvider(ctx);
                    }
                } else {
                    // The Coolpad provider is chosen when the `com.coolpad.deviceidsupport`
                    // package is installed. If the lookup throws, the PRIZE, Freeme and uiversion
                    // properties are tried in order, and `candidate` may stay null.
                    boolean coolpadInstalled;
                    try {
                        ctx.getPackageManager().getPackageInfo("com.coolpad.deviceidsupport", 0);
                        coolpadInstalled = true;
                    } catch (Exception e) {
                        coolpadInstalled = false;
                        if (SystemProps.get("ro.odm.manufacturer", "").equalsIgnoreCase("PRIZE")) {
                            candidate = new PrizeOaidProvider(ctx);
                        } else if (!TextUtils.isEmpty(SystemProps.get("ro.build.freeme.label", ""))) {
                            candidate = new FreemeOaidProvider(ctx);
                        } else if (!TextUtils.isEmpty(SystemProps.get("ro.build.uiversion", ""))) {
                            candidate = new UiVersionOaidProvider(ctx);
                        }
                    }
                    if (coolpadInstalled) {
                        candidate = new CoolpadOaidProvider(ctx);
                    }
                }

                // The holder briefly keeps the candidate even when it is null or unsupported. In
                // that case it is replaced below by the first supported provider in the MSA chain.
                OaidProviderHolder.provider = candidate;
                if (candidate != null && candidate.isSupported()) {
                    oaidProvider = OaidProviderHolder.provider;
                } else {
                    // The chain ends with `NullOaidProvider`, whose support is not checked, so
                    // `oaidProvider` is never null when `requestOAID` is called.
                    oaidProvider = new MsaOaidProvider(ctx);
                    if (!oaidProvider.isSupported()) {
                        oaidProvider = new MsaFallbackOaidProvider(ctx);
                        if (!oaidProvider.isSupported()) {
                            oaidProvider = new NullOaidProvider();
                        }
                    }
                    OaidProviderHolder.provider = oaidProvider;
                }
            }
            // The callback gets the request id and the phaser, which is null when success was
            // already reported.
            oaidProvider.requestOAID(new OaidCallback(requestId, phaser));
        }

        // Runs the optional-library check once, with no delay.
        TaskScheduler.getInstance().startOneShot("check_optional_libs", 0L, LibCheckUtil::warnMissingOptionalLibraries);

        // Stops any `fetch_configuration` and `geo_refresh` tasks left from an earlier `init`
        // before the new `InitTask` starts.
        TaskScheduler.getInstance().stop("fetch_configuration");
        TaskScheduler.getInstance().stop("geo_refresh");

        // The rest of startup runs on a new thread. It receives the copied settings, the
        // user-agent flag, the listener still pending (if any) and the snapshot of this run.
        new Thread(new InitTask(context, identical, awaitUA, requestId, phaser, reportee, received)).start();
    }

}
