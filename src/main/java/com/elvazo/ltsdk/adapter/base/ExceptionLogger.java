package com.elvazo.ltsdk.adapter.base;

import android.util.Log;

/**
 * Logs an exception met while building reports; reporting goes on without the failed fields.
 */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable throwable) {
        Log.w("LTAdSdk", "report", throwable);
    }
}
