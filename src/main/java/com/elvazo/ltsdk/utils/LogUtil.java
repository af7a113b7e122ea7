package com.elvazo.ltsdk.utils;

import android.util.Log;

import com.elvazo.ltsdk.core.LTAdSdk;

import java.util.Locale;

/**
 * SDK log: formatted with {@link String#format}, written when debug is on.
 */
public final class LogUtil {
    public static final String TAG = "LTAdSdk";

    private LogUtil() {
    }

    public static void log(String format, Object... args) {
        if (!LTAdSdk.isDebug()) return;
        String msg;
        try {
            msg = String.format(Locale.ROOT, format, args);
        } catch (Exception e) {
            msg = format;
        }
        Log.d(TAG, msg);
    }
}
