/*
 * Assembles the GET query for SDK initialization. buildInitParams gathers app, SDK, device,
 * identifier, network and stored location values into a String-to-String map, and buildUrl with
 * buildQuery appends such a map to a URL. Device identifiers are added only once DeviceIdUtils has
 * an instance, and oaid and Android ID follow the AdSettings values and flags. Several DeviceUtils
 * and TimingUtils statics are written as a side effect, so repeated calls reuse cached device
 * values.
 */
package com.elvazo.ltsdk.ta.common.net;

import android.content.Context;
import android.os.Build;

import com.elvazo.ltsdk.ta.common.cryptor.DeviceIdCryptor;
import com.elvazo.ltsdk.ta.common.cryptor.Decryptor;
import com.elvazo.ltsdk.ta.common.log.AdLog;
import com.elvazo.ltsdk.ta.common.utils.AppInfoUtils;
import com.elvazo.ltsdk.ta.common.utils.DeviceIdUtils;
import com.elvazo.ltsdk.ta.common.utils.DeviceUtils;
import com.elvazo.ltsdk.ta.common.utils.LocationUtils;
import com.elvazo.ltsdk.ta.common.utils.NetworkUtils;
import com.elvazo.ltsdk.ta.common.utils.PreferenceUtils;
import com.elvazo.ltsdk.ta.common.utils.StringUtils;
import com.elvazo.ltsdk.ta.common.utils.TimingUtils;
import com.elvazo.ltsdk.ta.core.AdSettings;
import com.elvazo.ltsdk.ta.core.JuTuiAdSdk;
import com.elvazo.ltsdk.ta.core.SdkState;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class InitParamsBuilder {


    /**
     * 构建get 请求路径
     *
     * @param url   请求地址
     * @param attrs 请求参数
     */
    public static String buildUrl(String url, HashMap attrs) {
        // An empty url gives "" whatever the attributes. attrs must be non-null, since its size is
        // read next.
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        String resultUrl = "";
        if (attrs.size() != 0) {
            // Order matters because a trailing ? is tested before any ?. With attrs {k=v}:
            // "/init?" gives "/init?k=v", "/init?x=1" gives "/init?x=1&k=v", "/init/" gives
            // "/init/?k=v", and "/init" gives "/init/?k=v".
            if (url.endsWith("?")) {
                resultUrl = url + buildQuery(attrs);
            } else if (url.indexOf('?') != -1) {
                resultUrl = url + "&" + buildQuery(attrs);
            } else if (url.endsWith("/")) {
                resultUrl = url + "?" + buildQuery(attrs);
            } else {
                resultUrl = url + "/?" + buildQuery(attrs);
            }
        } else {
            resultUrl = url;
        }
        return resultUrl;
    }

    /**
     * 拼接查询字符串
     */
    public static String buildQuery(Map attrs) {
        StringBuffer sb = new StringBuffer();
        int i = 0;
        // Keys and values are appended as they are, with no URL encoding, in HashMap iteration
        // order, and values must be Strings. The counter i leaves the & off after the last pair,
        // so {a=1, b=2} gives a=1&b=2 or b=2&a=1, and an empty map gives an empty string.
        for (Iterator iterator = attrs.keySet().iterator(); iterator.hasNext(); i++) {
            String k = (String) iterator.next();
            sb.append(k);
            sb.append("=");
            sb.append((String) attrs.get(k));
            if (i < attrs.size() - 1) {
                sb.append("&");
            }
        }
        return sb.toString();
    }

    /**
     * 构建get请求所需要的参数实例
     */
    public static HashMap buildInitParams() {

        Context context = JuTuiAdSdk.getAppContext();
        // Without an app context an empty map is returned, and nothing is timed or cached.
        if (context == null) {
            return new HashMap();
        }
        final HashMap params = new HashMap();
        // The outer catch returns whatever was put before an unexpected exception. The smaller try
        // blocks around ua, oaid, Android ID and operator type keep those failures from stopping
        // the rest.
        try {
            // Start and end times go into TimingUtils statics, and their difference is logged at
            // the end.
            TimingUtils.startTime = System.currentTimeMillis();
            try {
                params.put("ua", DeviceUtils.getUserAgent(context));
            } catch (Exception e) {
                e.printStackTrace();
            }
            params.put("appId", AdSettings.getAppId());
            params.put("firstInstallTime", String.valueOf(SdkState.firstInstallTime));
            params.put("appVersion", AppInfoUtils.getVersionName(context));
            params.put("sdkVersion", JuTuiAdSdk.getVersionName());
            params.put("appName", AppInfoUtils.getAppName(context));
            params.put("packageName", AppInfoUtils.getPackageName(context));
            params.put("deviceType", "1");
            params.put("os", "1");
            DeviceIdUtils deviceIdUtils;
            synchronized (DeviceIdUtils.class) {
                deviceIdUtils = DeviceIdUtils.instance;
            }
            // A null DeviceIdUtils instance does not stop here: the remaining params are still
            // collected, and the init attempt below covers it.
            // osVersion, language, model and brand are cached in DeviceUtils statics. The first
            // call fills them from Build or Locale.
            if (StringUtils.isEmpty(DeviceUtils.osVersion)) {
                DeviceUtils.osVersion = Build.VERSION.RELEASE;
            }
            params.put("osVersion", DeviceUtils.osVersion);
            if (StringUtils.isEmpty(DeviceUtils.language)) {
                DeviceUtils.language = Locale.getDefault().getLanguage();
            }
            params.put("language", DeviceUtils.language);
            params.put("deviceWidth", String.valueOf(DeviceUtils.getWidth(context)));
            params.put("deviceHeight", String.valueOf(DeviceUtils.getHeight(context)));
            params.put("screenDensity", String.valueOf(DeviceUtils.getScreenDensity(context)));
            // init is tried only when no instance exists. If there is still none afterwards,
            // model, brand, identifiers and networkType are left out, and collection goes on with
            // operator type and location.
            if (DeviceIdUtils.getInstance() == null) {
                DeviceIdUtils.init(context);
            }
            if (DeviceIdUtils.getInstance() != null) {
                if (StringUtils.isEmpty(DeviceUtils.model)) {
                    DeviceUtils.model = Build.MODEL;
                }
                params.put("model", DeviceUtils.model);
                if (StringUtils.isEmpty(DeviceUtils.brand)) {
                    DeviceUtils.brand = Build.BRAND;
                }
                params.put("brand", DeviceUtils.brand);

                //oaid参数获取
                try {
                    String oaid;
                    // For oaid, a value set in AdSettings wins. Otherwise, only if canUseOaid, the
                    // cached DeviceUtils.oaid is used, filled once by decrypting the stored
                    // last_oaid_encode preference; otherwise oaid is empty.
                    if (StringUtils.isEmpty(AdSettings.oaid)) {
                        if (AdSettings.canUseOaid) {
                            if (StringUtils.isEmpty(DeviceUtils.oaid)) {
                                DeviceUtils.oaid = Decryptor.decrypt(PreferenceUtils.getString(JuTuiAdSdk.getAppContext(),
                                        "last_oaid_encode"));
                            }
                            oaid = DeviceUtils.oaid;
                        } else {
                            oaid = "";
                        }
                    } else {
                        oaid = AdSettings.oaid;
                    }
                    String encryptedOaid;
                    // oaidMd5 likewise prefers AdSettings.oaidMd5 over
                    // DeviceIdUtils.getEncryptedOaid, and both keys are sent only when oaid is
                    // non-empty.
                    if (StringUtils.isEmpty(AdSettings.oaidMd5)) {
                        encryptedOaid = DeviceIdUtils.getEncryptedOaid();
                    } else {
                        encryptedOaid = AdSettings.oaidMd5;
                    }
                    if (!StringUtils.isEmpty(oaid)) {
                        params.put("oaid", oaid);
                        params.put("oaidMd5", encryptedOaid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //mac地址获取
                String mac = AdSettings.mac;
                // mac is taken only from AdSettings and is omitted when empty.
                if (!StringUtils.isEmpty(mac))
                    params.put("mac", mac);

                //android id 参数获取
                try {
                    String androidId;
                    // Android ID follows the same rule as oaid: AdSettings.androidId wins, else
                    // the device value if canUseAndroidId, else empty. androidIdMd5 is the md5 of
                    // whichever value is used.
                    if (StringUtils.isEmpty(AdSettings.androidId)) {
                        DeviceIdUtils deviceIds = DeviceIdUtils.getInstance();
                        if (AdSettings.canUseAndroidId) {
                            androidId = DeviceUtils.getAndroidId(deviceIds.context);
                        } else {
                            androidId = "";
                        }
                    } else {
                        androidId = AdSettings.androidId;
                    }
                    if (!StringUtils.isEmpty(androidId)) {
                        params.put("androidId", androidId);
                        params.put("androidIdMd5", DeviceIdCryptor.md5(androidId));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                params.put("networkType", NetworkUtils.getNetworkType());
            }
            try {
                params.put("operatorType", String.valueOf(DeviceUtils.getOperatorType(context)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            //获取位置信息
            LocationUtils.getInstance().requestLocation();
            // lng, lat and country come from values already stored in preferences, not from the
            // requestLocation call just made. All three are added when either decrypted coordinate
            // is non-empty, so one of them may be empty.
            if (!StringUtils.isEmpty(Decryptor.decrypt(PreferenceUtils.getString(JuTuiAdSdk.getAppContext(), "last_longitude_encode")))
                    || !StringUtils.isEmpty(Decryptor.decrypt(PreferenceUtils.getString(JuTuiAdSdk.getAppContext(), "last_latitude_encode")))) {
                params.put("lng", Decryptor.decrypt(PreferenceUtils.getString(JuTuiAdSdk.getAppContext(), "last_longitude_encode")));
                params.put("lat", Decryptor.decrypt(PreferenceUtils.getString(JuTuiAdSdk.getAppContext(), "last_latitude_encode")));
                params.put("country", PreferenceUtils.getString(JuTuiAdSdk.getAppContext(), "last_country_code"));
            }

            TimingUtils.endTime = System.currentTimeMillis();
            AdLog.info("create init params use ==>" + (TimingUtils.endTime - TimingUtils.startTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
}
