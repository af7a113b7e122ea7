/*
 * Holds process-wide static configuration: app id, token, personalization and debug flags,
 * per-permission capability flags, and device identifiers copied from a privacy controller. Every
 * field is a plain static with no synchronization, so values written by init and the setters are
 * read directly by other code. init copies a controller's answers over the defaults; with a null
 * controller it only logs and leaves every flag and identifier at its current value.
 */
package com.elvazo.ltsdk.ta.core;

import com.elvazo.ltsdk.ta.common.cryptor.DeviceIdCryptor;
import com.elvazo.ltsdk.ta.common.log.AdLog;
import com.elvazo.ltsdk.ta.common.utils.LocationUtils;

import java.util.List;

public class AdSettings {
    public static boolean personalRecommend = true;
    public static boolean debugMode = false;

    public static String getAppId() {
        return appId;
    }

    public static String appId;

    public static String getToken() {
        return token;
    }

    public static String token;

    /**
     * All eight capability flags start true and stay true unless init receives a non-null
     * controller, which overwrites them together.
     */
    public static boolean canUseLocation = true;
    public static boolean canUsePhoneState = true;
    public static boolean canUseAndroidId = true;
    public static boolean canGetOaid = true;
    public static boolean canGetMacAddress = true;
    public static boolean canUseWriteExternal = true;
    public static boolean canGetAppList = true;
    public static boolean canUseWifiState = true;

    /**
     * Filled only by init; remains null when no controller was given or the controller returned
     * null.
     */
    public static JuTuiLocation location;
    public static String macAddress = "";
    public static String androidId = "";
    public static String oaid = "";
    public static String encryptedOaid = "";
    public static List appList;

    public static void init(JuTuiPrivacyController privacyController) {
        AdLog.debug("--- AdSetting init"+ (privacyController != null));
        if (privacyController != null) {
            canUseLocation = privacyController.isCanUseLocation();
            canUsePhoneState = privacyController.isCanUsePhoneState();
            canUseAndroidId = privacyController.isCanUseAndroidId();
            canGetOaid = privacyController.isCanGetOaid();
            canGetMacAddress = privacyController.isCanGetMacAddress();
            canUseWriteExternal = privacyController.isCanUseWriteExternal();
            canGetAppList = privacyController.isCanGetAppList();
            canUseWifiState = privacyController.isCanUseWifiState();

            // The location is also passed to LocationUtils.saveLocation, but only when the
            // controller returned one; a null location leaves the saved value untouched.
            location = privacyController.getLocation();
            if (location != null) {
                LocationUtils.saveLocation(location.getLatitude(), location.getLongitude());
            }

            // the encrypted IMEI is not kept
            DeviceIdCryptor.encrypt(privacyController.getDevImei());
            macAddress = privacyController.getMacAddress();
            androidId = privacyController.getAndroidId();
            oaid = privacyController.getOaid();
            // The OAID is kept both as given and in encrypted form; encryptedOaid is derived from
            // the value just assigned, so it must follow the oaid assignment.
            encryptedOaid = DeviceIdCryptor.encrypt(oaid);
            appList = privacyController.getAppList();

            AdLog.debug("---权限：readPhoneState："+canUsePhoneState+"     isCanUseLocation："+canUseLocation+
                    "     isCanUseAndroidId："+canUseAndroidId+"     isCanUseOaid："+canGetOaid+" "+oaid+
                    "     isCanUseMacAddress："+canGetMacAddress+"     isCanUseWifiState："+canUseWifiState+
                    "     isCanUseWriteExternal："+canUseWriteExternal+"     isCanAppList："+canGetAppList);
        }
    }

    public static boolean isDebug() {
        return debugMode;
    }

    public static void setAppId(String appId) {
        AdSettings.appId = appId;
    }
    public static void setToken(String token) {
        AdSettings.token = token;
    }
    public static void setNeedPersonalRecommend(boolean personalRecommend) {
        AdSettings.personalRecommend = personalRecommend;
    }

    public static boolean needPersonalRecommend() {
        return personalRecommend;
    }
}
