// Stand-in for the OAID helper bundled in the LT SDK (com.elvazo.ltsdk.dev.sm.oaid): this host has
// no OAID provider (no phone vendor's id service), so every lookup answers with an error; it reads
// no device data.
package com.elvazo.ltsdk.dev.sm.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    /** Looks the OAID up and answers the getter on the calling thread. */
    public static void register(Application application, boolean useCache, IGetter getter) {
        if (getter == null) return;
        if (application == null) {
            getter.onOAIDGetError(new IllegalArgumentException("application is null"));
            return;
        }
        getter.onOAIDGetError(new UnsupportedOperationException("no OAID provider on this device"));
    }
}
