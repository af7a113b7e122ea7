// Stand-in for the CJ ad SDK (cj.mobile): CJMobileAd. init reports success for a non-empty app id; the device ids
// the app hands over go nowhere.
package cj.mobile;

import android.content.Context;

import cj.mobile.listener.CJInitListener;
import standin.ad.Placeholder;

public final class CJMobileAd {
    private CJMobileAd() {
    }

    public static void init(Context context, String appId, CJInitListener listener) {
        Placeholder.answer(() -> {
            if (Placeholder.noSlot(appId)) listener.initFailed("app id is empty");
            else {
                cj.mobile.u.a.y = true;
                listener.initSuccess();
            }
        });
    }

    public static void setImei(Context context, String value) {
    }

    public static void setOaid(Context context, String value) {
    }

    public static String getSdkVersion() {
        return "4.6.2";
    }
}
