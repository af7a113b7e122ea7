package com.elvazo.ltsdk.core.by.basic.util;

import android.util.Log;

import com.elvazo.ltsdk.core.ad.config.AdSettings2;

public class BYLog {
    public static void d(String msg) {
        Log.d(AdSettings2.getInstance().logTag, msg);
    }

    /** Developer-facing message, logged as a warning. */
    public static void dev(String msg) {
        Log.w(AdSettings2.getInstance().logTag, msg);
    }
}
