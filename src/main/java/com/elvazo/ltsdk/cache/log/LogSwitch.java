package com.elvazo.ltsdk.cache.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Whether the app asks for SDK logs to be written: manifest meta-data "ltsdk_write_logs".
 */
public final class LogSwitch {
    private LogSwitch() {
    }

    public static boolean isLogWriteEnabled(Context context) {
        if (context == null) return false;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("ltsdk_write_logs", false);
        } catch (Exception e) {
            return false;
        }
    }
}
