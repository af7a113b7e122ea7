/*
 * Builds and sends the ad request for one placement. request checks that at least one device id
 * passes validation, unless empty device info is allowed, and then runs postRequest through
 * ThreadUtils.runOnNetwork. postRequest builds one JSON body from SDK, device, screen, location,
 * app, debug-state, user and privacy values. It posts that body to the base URL plus a path prefix
 * and an optional token, then hands either a parsed Response or an error to the callback, mostly
 * through ThreadUtils.runOnUIThread.
 */
package com.xy.sdk;

import android.content.res.Configuration;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xy.sdk.encoding.PackageCodec;
import com.xy.sdk.http.HttpCallback;
import com.xy.sdk.http.HttpException;
import com.xy.sdk.http.HttpResult;
import com.xy.sdk.info.AppInfo;
import com.xy.sdk.info.DeviceInfo;
import com.xy.sdk.info.LocationInfo;
import com.xy.sdk.info.ScreenInfo;
import com.xy.sdk.security.AntiDebugDetector;
import com.xy.sdk.security.DebugCheckResult;
import com.xy.sdk.utils.DeviceIdValidator;
import com.xy.sdk.utils.ThreadUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class Request {
    /**
     * JSON key for a single flag that is true when any one of DebugCheckResult's three checks is
     * set.
     */
    public static final String JAVA_DEBUG_RISK = "is_debug";

    /**
     * One shared instance, built once when the class loads, goes to every caller that fails the
     * device-id check, so its stack trace points at class initialization and not at the failing
     * call.
     */
    public static final Exception noDeviceInfoException = new Exception("No valid device info: Please call SDK.setOAID(or GAID/IMEI) before invoke xxxAd.load(), or Configuration.setOAID(or GAID/IMEI) to initialize the SDK");

    /**
     * The map supplier attaches placementId under placementKey to the entry logged under the
     * "demo_network" tag.
     */
    public static void logError(@NonNull() final Logging.Msg msg, @NonNull() final Exception e, @NonNull() final String placementId) {
        Logging.e("demo_network", msg, e, () -> {
            final HashMap<String, String> map = new HashMap<>();
            map.put(placementKey, placementId);
            return map;
        });
    }

    /**
     * The request is refused only when allowEmptyDevice is false and all three ids fail
     * validation; for example, a valid OAID with empty IMEI and GAID still passes.
     */
    public static void request(@NonNull() final String requestId, @NonNull() final String placementId, final boolean isSelfRender, @NonNull() final com.xy.sdk.http.HttpCallback callback) {
        // Unless empty device info is allowed, at least one valid device id is required
        if (!com.xy.sdk.SDK.allowEmptyDevice.get() &&
                !DeviceIdValidator.isValid("oaid", SDK.getOAID()) &&
                !DeviceIdValidator.isValid("imei", SDK.getIMEI()) &&
                !DeviceIdValidator.isValid("gaid", SDK.getGAID())) {
            ThreadUtils.runOnUIThread(() -> {
                callback.onResult(null, noDeviceInfoException);
                Logging.e(noDeviceInfoException);
            });
            // Nothing is sent and runOnNetwork is never reached; the callback has already been
            // queued on the UI thread.
            return;
        }

        com.xy.sdk.utils.ThreadUtils.runOnNetwork(() -> {
            postRequest(requestId, placementId, isSelfRender, callback);
        }, e -> {
            // This failure handler calls the callback directly, without the runOnUIThread step
            // that postRequest uses.
            callback.onResult(null, e);
        });
    }

    /**
     * httpClient.post returns its HttpResult directly, so this method waits for the response;
     * request runs it through runOnNetwork.
     */
    public static void postRequest(@NonNull() final String requestId, @NonNull() final String placementId, final boolean isSelfRender, @NonNull() final com.xy.sdk.http.HttpCallback callback) {
        final JSONObject dataJson = new JSONObject();
        try {
            dataJson.put("request_id", requestId);
            dataJson.put(placementKey, placementId);
            // Device - Essential Android Info
            dataJson.put("oaid", SDK.getOAID());
            dataJson.put("android_advertising_id", SDK.getGAID());
            dataJson.put("imei", SDK.getIMEI());
            dataJson.put("android_id", SDK.getAndroidID());
            // codes / code_versions, loaded on first use
            AtomicReference<JSONObject> codes = InstalledAppsCache.codes;
            // The installed-app caches load only while their reference is null and are read again
            // afterwards; if a load leaves one null, JSONObject.put with a null value drops that
            // key from the body.
            if (codes.get() == null) {
                InstalledAppsCache.loadCodes();
            }
            dataJson.put("codes", codes.get());
            AtomicReference<JSONObject> codeVersions = InstalledAppsCache.codeVersions;
            if (codeVersions.get() == null) {
                InstalledAppsCache.loadCodeVersions();
            }
            dataJson.put("code_versions", codeVersions.get());
            // SDK
            dataJson.put("sdk_version", SDK.getVersion());
            dataJson.put("sdk_package", SDK.SDK_PACKAGE);
            dataJson.put("adn_version", SDK.ADN_VERSION);
            dataJson.put("adn_platform", SDK.ADN_PLATFORM);
            dataJson.put("boot_mark", SDK.getBootMarkNative());
            dataJson.put("update_mark", SDK.getUpdateMarkNative());

            // Device - Device Info
            dataJson.put("model", Build.MODEL);
            dataJson.put("make", Build.MANUFACTURER);
            dataJson.put("brand", Build.BRAND);
            dataJson.put("plmn", DeviceInfo.getPlmn());
            dataJson.put("connection_type", DeviceInfo.connectionType.get());
            Configuration configuration = DeviceInfo.configuration;
            // Any orientation other than 1 (ORIENTATION_PORTRAIT) is sent as landscape, so 2 and
            // also 0 (undefined) become "landscape", while a null configuration gives "portrait".
            dataJson.put("orientation", configuration != null && configuration.orientation != 1 ? "landscape" : "portrait");
            dataJson.put("language", DeviceInfo.getLanguage());
            dataJson.put("os", "android");
            dataJson.put("os_version", Build.VERSION.RELEASE);
            dataJson.put("rom_version", Build.DISPLAY);
            dataJson.put("sys_compiling_time", Build.TIME);
            dataJson.put("memory_total", DeviceInfo.memoryTotal);
            dataJson.put("disk_total", DeviceInfo.diskTotal);
            dataJson.put("is_root", DeviceInfo.isRooted());
            // Screen Info
            dataJson.put("screen_width", ScreenInfo.width);
            dataJson.put("screen_height", ScreenInfo.height);
            dataJson.put("screen_dpi", ScreenInfo.dpi);
            dataJson.put("screen_px_ratio", ScreenInfo.pxRatio);
            // Location Info
            Location location = LocationInfo.location;
            // When no location is stored, latitude, longitude and accuracy are each sent as 0.0.
            dataJson.put("geo_latitude", location == null ? 0.0 : location.getLatitude());
            location = LocationInfo.location;
            dataJson.put("geo_longitude", location == null ? 0.0 : location.getLongitude());
            location = LocationInfo.location;
            dataJson.put("geo_accuracy", location == null ? 0.0F : location.getAccuracy());
            // App Info
            dataJson.put("app_name", AppInfo.name);
            dataJson.put("app_bundle", AppInfo.bundle);
            dataJson.put("app_version", AppInfo.version);

            // Anti-debugging detection
            com.xy.sdk.security.DebugCheckResult debugResult = com.xy.sdk.security.AntiDebugDetector.detect(SDK.getContext());
            dataJson.put(JAVA_DEBUG_RISK, debugResult.appDebuggable || debugResult.debuggerConnected || debugResult.tracerPresent);

            // Self-render
            dataJson.put("is_self_render", isSelfRender);

            // User and Privacy
            User user = SDK.getUser();
            // User and privacy are omitted from the body when the SDK has none set.
            if (user != null) {
                dataJson.put("user", user.toJson());
            }
            Privacy privacy = SDK.getPrivacy();
            if (privacy != null) {
                dataJson.put("privacy", privacy.toJson());
            }
        } catch (JSONException e) {
            logError(() -> "encode request error", e, placementId);
            ThreadUtils.runOnUIThread(() -> {
                callback.onResult(null, e);
            });
            return;
        }

        // Build the URL from the base URL, the path prefix and the token
        String apiPath = apiPathPrefix;
        String token = SDK.getToken();
        // token is dereferenced, so SDK.getToken must not return null; with token "abc" the path
        // becomes the prefix plus "/abc", and with an empty token it is the prefix alone.
        if (!token.isEmpty()) {
            apiPath = apiPath + "/" + token;
        }

        // appendEncodedPath adds apiPath after any path already in the base URL without encoding
        // it again, so the slash before the token remains a path separator.
        String url = Uri.parse(SDK.getBaseUrl())
                .buildUpon()
                .appendEncodedPath(apiPath)
                .toString();

        try {
            final HttpResult result = SDK.httpClient.post(url, dataJson.toString());
            // Only 2xx codes other than 204 are parsed; for example, 200 yields a Response, while
            // 204 and 3xx codes become an HttpException logged at debug level.
            if (result.code >= 200 && result.code < 300 && result.code != 204) {
                Response response = new Response(result.body());
                ThreadUtils.runOnUIThread(() -> {
                    callback.onResult(response, null);
                });
            } else {
                // Wrap the status code and message in an exception
                Exception error = new HttpException(result.code, result.message);
                // Codes of 400 and above are logged as errors, with the response body as the
                // message, or the exception's message when the body is empty.
                if (result.code >= 400) {
                    logError(() -> {
                        String errorMsg = result.body();
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = error.getLocalizedMessage();
                        }
                        return LogFormat.concat("Request.callback failed: ", errorMsg);
                    }, error, placementId);
                } else {
                    Logging.iDebug("demo_network", () -> "Request.callback: " + error.getLocalizedMessage(), error);
                }
                ThreadUtils.runOnUIThread(() -> {
                    callback.onResult(null, error);
                });
            }
        } catch (Exception e) {
            logError(() -> "Request.callback exception", e, placementId);
            ThreadUtils.runOnUIThread(() -> {
                callback.onResult(null, e);
            });
        }
    }

    /**
     * JSON key for the placement id, used both in the request body and in logError's map.
     */
    public static final String placementKey = PackageCodec.decode("YWRfdW5pdF9pZA==");
    @NonNull()
    public static final String apiPathPrefix = PackageCodec.decode("YWQvc2Rr");
}
