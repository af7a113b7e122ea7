package com.elvazo.ltsdk.utils;

import com.elvazo.ltsdk.utils.kv.sql.KeyValueStore;

/**
 * The SDK's own device id (made at first init, see DeviceInitCallback); no hardware id is read.
 */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static String getDeviceId() {
        return KeyValueStore.getInstance().getString(KeyValueStore.KEY_DEVICE_ID, "");
    }

    /** The SDK's user id: the install's device id (the SDK knows no signed-in user). */
    public static String getUid() {
        return getDeviceId();
    }
}
