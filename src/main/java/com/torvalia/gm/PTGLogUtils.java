/*
 * Writes debug messages to Android's Log under one tag, only while isDebug is true.
 */
package com.torvalia.gm;

import android.util.Log;

public class PTGLogUtils {

    public static boolean isDebug = false;
    public static final String TAG = "GMFancyLog";

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }



}
