// Stand-in for the OAID helper bundled in the LT SDK (com.elvazo.ltsdk.dev.sm.oaid) over the device's
// OAID (MSA advertising id) service: one random id per install, kept in the app's private
// preferences, as a device keeps one until the user resets it.
package com.elvazo.ltsdk.dev.sm.oaid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class DeviceIdentifier {
    private static final String PREFS = "standin_device_oaid";

    private DeviceIdentifier() {
    }

    /** Looks the OAID up and answers the getter on the calling thread. */
    public static void register(Application application, boolean useCache, IGetter getter) {
        getter.onOAIDGetComplete(oaid(application));
    }

    private static synchronized String oaid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("oaid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", id).apply();
        }
        return id;
    }
}
