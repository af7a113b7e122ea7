/*
 * Stores SDK settings, device facts, counters and cached JSON in one private SharedPreferences
 * file. Every key passes through CipherUtil.encrypt, and string values are encrypted on write and
 * decrypted on read; numbers and booleans keep their plain form under encrypted keys. init must
 * run first: until prefs is set, every setter does nothing and every getter returns a fallback.
 * Lookups find stored entries only if encrypt gives the same output for the same key on each call.
 * Daily counters and flags compare against getToday, and the installed-app caches carry a write
 * time that drives 24-hour expiry.
 */
package com.xy.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.xy.sdk.Logging;
import com.xy.sdk.security.CipherUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Preferences {

    /**
     * Shared static handle that is null until init and replaced if init is called again.
     */
    public static SharedPreferences prefs;
    public static void init(Context context) {
        prefs = context.getSharedPreferences("adtalos_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Local calendar date as yyyy-MM-dd. It holds '-' but no '_', which the daily click parsers
     * rely on to split the date from the count.
     */
    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Both key and value are encrypted. apply writes to disk asynchronously, but a read right
     * after still sees the new value from the in-memory map.
     */
    public static void putEncrypted(String key, String value) {
        if (prefs != null) {
            prefs.edit().putString(encrypt(key), encrypt(value)).apply();
        }
    }

    /**
     * Thin wrappers over CipherUtil; every stored string and every key passes through these two.
     */
    public static String decrypt(String encryptData) {
        return CipherUtil.decrypt(encryptData);
    }

    public static String encrypt(String data) {
        return CipherUtil.encrypt(data);
    }

    /**
     * Serialized as JSON text and encrypted under "impression_config", then read back through
     * getAdTypeConfig.
     */
    public static void setAdTypeConfig(JSONObject config) {
        putEncrypted("impression_config", config.toString());
    }

    /**
     * Every JSON getter here follows this pattern: the stored text is decrypted and parsed. A
     * parse failure, or the "" returned before init, gives an empty object, never null.
     */
    @NonNull
    public static JSONObject getAdTypeConfig() {
        try {
            return new JSONObject(getDecryptedString("impression_config", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }



    /**
     * Stores "<date>_<count>" so the count resets when the day changes.
     */
    public static void setDailyClickA(String codeId, int count) {
        String date = getToday();
        putEncrypted(codeId + "_code_a", date + "_" + count);
    }

    /**
     * Splits at the first '_'. A value from today returns its count, while one from an earlier day
     * is rewritten as today with 0 and returns 0. A value lacking '_' or holding a non-numeric
     * count throws inside the try and also returns 0.
     */
    public static int getDailyClickA(String codeId) {
        String value = getDecryptedString(codeId + "_code_a", "");
        try {
            String date = getToday();
            if (value == null || value.isEmpty()) {
                return 0;
            }
            int underscoreIndex = value.indexOf('_');
            String count = value.substring(underscoreIndex + 1, value.length());
            String a_date = value.substring(0, underscoreIndex);
            if (!a_date.equals(date)) {
                putEncrypted(codeId + "_code_a", date + "_0");
                return 0;
            }
            return Integer.parseInt(count);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    public static void setDailyClickB(String codeId, int count) {
        String date = getToday();
        putEncrypted(codeId + "_code_b", date + "_" + count);
    }

    /**
     * Same date-scoped parsing as getDailyClickA, on the separate "_code_b" key.
     */
    public static int getDailyClickB(String codeId) {
        String value = getDecryptedString(codeId + "_code_b", "");

        try {
            String date = getToday();
            if (value == null || value.isEmpty()) {
                return 0;
            }
            int underscoreIndex = value.indexOf('_');
            String count = value.substring(underscoreIndex + 1, value.length());
            String a_date = value.substring(0, underscoreIndex);
            if (!a_date.equals(date)) {
                putEncrypted(codeId + "_code_b", date + "_0");
                return 0;
            }
            return Integer.parseInt(count);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @NonNull
    public static JSONObject getCodes() {
        try {
            return new JSONObject(getDecryptedString("codes", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /**
     * codes, version_codes and cacheCount each store a whole JSON object as one encrypted string,
     * so each set replaces the previous object entirely.
     */
    public static void setCodes(JSONObject codes) {
        putEncrypted("codes", codes.toString());
    }

    @NonNull
    public static JSONObject getVersionCodes() {
        try {
            return new JSONObject(getDecryptedString("version_codes", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void setVersionCodes(JSONObject version_codes) {
        putEncrypted("version_codes", version_codes.toString());
    }

    @NonNull
    public static JSONObject getCacheCount() {
        try {
            return new JSONObject(getDecryptedString("cacheCount", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void setCacheCount(JSONObject codes) {
        putEncrypted("cacheCount", codes.toString());
    }

    /**
     * Defaults to true when unset or before init.
     */
    public static boolean getAllowAllDeviceInfo() {
        if (prefs != null) {
            return prefs.getBoolean(encrypt("allow_all_device_info"), true);
        }
        return true;
    }

    public static void setAllowAllDeviceInfo(boolean allow) {
        if (prefs != null) {
            prefs.edit().putBoolean(encrypt("allow_all_device_info"), allow).apply();
        }
    }

    /**
     * @param token 应用标识
     */
    public static void setToken(String token) {
        putEncrypted("token", token);
    }

    public static String getToken() {
        return getDecryptedString("token", "");
    }

    /**
     * @param accessToken 访问令牌
     */
    public static void setAppToken(String accessToken) {
        putEncrypted("app_token", accessToken);
    }

    public static String getAppToken() {
        return getDecryptedString("app_token", "");
    }

    /**
     * @param imei 国际移动设备身份码（IMEI）
     */
    public static void setIMEI(String imei) {
        putEncrypted("imei", imei);
    }

    public static String getIMEI() {
        return getDecryptedString("imei", "");
    }

    /**
     * @param oaid 匿名设备标识符（OAID）
     */
    public static void setOAID(String oaid) {
        putEncrypted("oaid", oaid);
    }

    public static String getOAID() {
        return getDecryptedString("oaid", "");
    }

    /**
     * @param gaid Google广告ID（GAID）
     */
    public static void setGAID(String gaid) {
        putEncrypted("gaid", gaid);
    }

    public static String getGAID() {
        return getDecryptedString("gaid", "");
    }

    /**
     * @param id 安卓ID
     */
    public static void setAndroidID(String id) {
        putEncrypted("android_id", id);
    }

    public static String getAndroidID() {
        return getDecryptedString("android_id", "");
    }

    /**
     * Returns a boxed Boolean, but never null: false when unset or before init.
     */
    public static Boolean getIsRoot() {
        if (prefs != null) {
            return prefs.getBoolean(encrypt("is_root"), false);
        }
        return false;
    }

    public static void setIsRoot(boolean isRoot) {
        if (prefs != null) {
            prefs.edit().putBoolean(encrypt("is_root"), isRoot).apply();
        }
    }

    /**
     * @param appName 应用程序名称
     */
    public static void setAppName(String appName) {
        putEncrypted("app_name", appName);
    }

    public static String getAppName() {
        return getDecryptedString("app_name", "");
    }

    /**
     * @param appVersion 应用程序版本号
     */
    public static void setAppVersion(String appVersion) {
        putEncrypted("app_version", appVersion);
    }

    public static String getAppVersion() {
        return getDecryptedString("app_version", "");
    }

    /**
     * @param appBundle 应用包名
     */
    public static void setAppBundle(String appBundle) {
        putEncrypted("app_bundle", appBundle);
    }

    public static String getAppBundle() {
        return getDecryptedString("app_bundle", "");
    }

    /**
     * @param userAgent 用户代理标识
     */
    public static void setUserAgent(String userAgent) {
        putEncrypted("user_agent", userAgent);
    }

    public static String getUserAgent() {
        return getDecryptedString("user_agent", "");
    }

    /**
     * @param width 宽
     */
    public static void setWidth(int width) {
        // Screen size, density and dpi are stored as plain numbers under encrypted keys. They read
        // back as 0 when missing, so a missing value looks the same as a stored 0.
        if (prefs != null) {
            prefs.edit().putInt(encrypt("width"), width).apply();
        }
    }

    public static int getWidth() {
        if (prefs != null) {
            return prefs.getInt(encrypt("width"), 0);
        }
        return 0;
    }

    /**
     * @param height 高
     */
    public static void setHeight(int height) {
        if (prefs != null) {
            prefs.edit().putInt(encrypt("height"), height).apply();
        }
    }

    public static int getHeight() {
        if (prefs != null) {
            return prefs.getInt(encrypt("height"), 0);
        }
        return 0;
    }

    public static void setDensity(float density) {
        if (prefs != null) {
            prefs.edit().putFloat(encrypt("density"), density).apply();
        }
    }

    public static float getDensity() {
        if (prefs != null) {
            return prefs.getFloat(encrypt("density"), 0f);
        }
        return 0;
    }

    public static void setDPI(int dpi) {
        if (prefs != null) {
            prefs.edit().putInt(encrypt("dpi"), dpi).apply();
        }
    }

    public static int getDPI() {
        if (prefs != null) {
            return prefs.getInt(encrypt("dpi"), 0);
        }
        return 0;
    }

    /**
     * @param connectionType 网络连接类型
     */
    public static void setConnectionType(String connectionType) {
        putEncrypted("connection_type", connectionType);
    }

    public static String getConnectionType() {
        return getDecryptedString("connection_type", "");
    }

    /**
     * @param memoryTotal 总内存
     */
    public static void setMemoryTotal(String memoryTotal) {
        putEncrypted("memory_total", memoryTotal);
    }

    public static String getMemoryTotal() {
        return getDecryptedString("memory_total", "");
    }

    /**
     * @param diskTotal 总磁盘空间
     */
    public static void setDiskTotal(String diskTotal) {
        putEncrypted("disk_total", diskTotal);
    }

    public static String getDiskTotal() {
        return getDecryptedString("disk_total", "");
    }

    /**
     * Keeps only the isH265Supported flag of the codec object, false when absent; other fields are
     * dropped.
     */
    public static void setCodec(JSONObject codec) {
        final boolean isH265Supported = codec.optBoolean("isH265Supported", false);
        if (prefs != null) {
            prefs.edit()
                    .putBoolean(encrypt("isH265Supported"), isH265Supported)
                    .apply();
        }
    }

    /**
     * @return 已解密字符串
     */
    public static String getDecryptedString(String key, String defValue) {
        // The default goes through decrypt just like a stored value, since getString returns it
        // unchanged when the key is missing. Before init the result is "" whatever defValue is.
        if (prefs != null) {
            String encrypted = prefs.getString(encrypt(key), defValue);
            return decrypt(encrypted);
        }
        return "";
    }

    // ========== 每日一次 ==========

    public static void setDailyOnce(String key) {
        // Records today under "daily_once_<key>". hasDailyOnce is true only while the saved date
        // equals getToday, so it turns false once the date changes.
        final String today = getToday();
        if (today.isEmpty()) {
            return;
        }
        putEncrypted("daily_once_" + key, today);
    }

    public static boolean hasDailyOnce(String key) {
        final String today = getToday();
        if (today.isEmpty()) {
            return false;
        }
        final String savedDate = getDecryptedString("daily_once_" + key, "");
        return today.equals(savedDate);
    }

    // ========== 已安装应用 ==========

    public static void setInstalledApps(Map<String, Long> apps) {
        // The map is saved as encrypted JSON together with its write time in one edit, so both are
        // applied together and the expiry check matches the list.
        if (prefs != null) {
            prefs.edit()
                    .putString(encrypt("installed_apps"), encrypt(new JSONObject(apps).toString()))
                    .putLong(encrypt("installed_apps_time"), System.currentTimeMillis())
                    .apply();
        }
    }

    /**
     * Entries whose value cannot be read as a long are logged and skipped; a missing or unparsable
     * list gives an empty map.
     */
    @NonNull
    public static Map<String, Long> getInstalledApps() {
        final JSONObject json;
        try {
            json = new JSONObject(getDecryptedString("installed_apps", "{}"));
        } catch (JSONException e) {
            return new HashMap<>();
        }
        final Map<String, Long> map = new HashMap<>();
        final Iterator<String> iter = json.keys();
        while (iter.hasNext()) {
            final String pkg = iter.next();
            try {
                map.put(pkg, json.getLong(pkg));
            } catch (JSONException e) {
                Logging.e(() -> "get installed app ts fail", e);
            }
        }
        return map;
    }

    /** 安装记录是否过期（24 小时） */
    public static boolean isInstalledAppsExpired() {
        // Expired when the write time is more than 86,400,000 ms (24 h) old. With no stored time,
        // ts is 0, so the list counts as expired.
        if (prefs != null) {
            final long ts = prefs.getLong(encrypt("installed_apps_time"), 0);
            return ts + 86_400_000L < System.currentTimeMillis();
        }
        return true;
    }

    // ========== 已安装应用版本名 ==========

    public static void setInstalledAppVersions(JSONObject versions) {
        // Stored the same way as setInstalledApps: encrypted JSON plus a write time in one edit.
        if (prefs != null) {
            prefs.edit()
                    .putString(encrypt("installed_app_versions"), encrypt(versions.toString()))
                    .putLong(encrypt("installed_app_versions_time"), System.currentTimeMillis())
                    .apply();
        }
    }

    @NonNull
    public static JSONObject getInstalledAppVersions() {
        try {
            return new JSONObject(getDecryptedString("installed_app_versions", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** 版本名是否过期（24 小时） */
    public static boolean isInstalledAppVersionsExpired() {
        // Same 24-hour rule as isInstalledAppsExpired, using the separate write time set by
        // setInstalledAppVersions.
        if (prefs != null) {
            final long ts = prefs.getLong(encrypt("installed_app_versions_time"), 0);
            return ts + 86_400_000L < System.currentTimeMillis();
        }
        return true;
    }

    // ========== 日志 ==========

    public static int getLogLevel() {
        if (prefs != null) {
            return prefs.getInt(encrypt("log_level"), 0);
        }
        return 0;
    }

    /**
     * The level is stored as given, with no range check.
     */
    public static void setLogLevel(int level) {
        if (prefs != null) {
            prefs.edit().putInt(encrypt("log_level"), level).apply();
        }
    }

    /**
     * @param allowEmptyDevice 允许空的设备id
     */
    public static void setAllowEmptyDevice(boolean allowEmptyDevice) {
        if (prefs != null) {
            prefs.edit().putBoolean(encrypt("allow_empty_device"), allowEmptyDevice).apply();
        }
    }

    /**
     * Defaults to false, unlike getAllowAllDeviceInfo, which defaults to true.
     */
    public static boolean getAllowEmptyDevice() {
        if (prefs != null) {
            return prefs.getBoolean(encrypt("allow_empty_device"), false);
        }
        return false;
    }

}
