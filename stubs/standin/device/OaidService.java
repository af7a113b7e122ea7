// Stand-in for the device's OAID (MSA advertising id) service: one random id per install, kept in
// the app's private preferences, as a device keeps one until the user resets it.
package standin.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class OaidService {
    private static final String PREFS = "standin_device_oaid";

    private OaidService() {
    }

    public static synchronized String getOaid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString("oaid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", id).apply();
        }
        return id;
    }
}
