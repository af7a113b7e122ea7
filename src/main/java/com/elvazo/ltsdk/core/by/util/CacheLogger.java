package com.elvazo.ltsdk.core.by.util;

import android.util.Log;

public class CacheLogger {
    private static final String TAG = "BYAd";

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    /** A step of an ad's life worth seeing in the log. */
    public static void event(String msg) {
        Log.i(TAG, "[event] " + msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
