// Stand-in for the YouTui (Alliance SSP) ad SDK: its entry point. init reports success for a non-empty app id; createAd
// gives a loader once init has run.
package sdk;

import android.app.Application;
import android.content.Context;

import com.alliance.ssp.ad.api.SAAllianceAdInitParams;

import standin.ad.Placeholder;

public final class AllianceSdk {
    private static final AllianceSdk INSTANCE = new AllianceSdk();
    private static volatile boolean initialised;

    private AllianceSdk() {
    }

    public static AllianceSdk getInstance() {
        return INSTANCE;
    }

    public static void init(String appId, Application app, SAAllianceAdInitParams params, NotificationSetup callback) {
        Placeholder.answer(() -> {
            initialised = !Placeholder.noSlot(appId);
            if (callback != null) callback.initResult(initialised, initialised ? "ok" : "app id is empty");
        });
    }

    public static String getYouTuiADNSDKVersion() {
        return "2.6.1";
    }

    /** null before a successful init, as the SDK refuses to make ads then. */
    public AllianceAd createAd(Context context) {
        return initialised ? new AllianceAd(context) : null;
    }
}
