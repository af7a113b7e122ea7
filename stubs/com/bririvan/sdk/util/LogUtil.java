// Stand-in for the DM ad SDK's LogUtil: errors go to logcat under the tag "DMAds".
package com.bririvan.sdk.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void error(String msg) {
        Log.e("DMAds", String.valueOf(msg));
    }
}
