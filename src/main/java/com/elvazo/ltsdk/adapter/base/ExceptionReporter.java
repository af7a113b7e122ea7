package com.elvazo.ltsdk.adapter.base;

import android.util.Log;

/**
 * Records an exception the SDK caught.
 */
public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void report(Throwable throwable) {
        Log.w("LTAdSdk", "caught", throwable);
    }
}
