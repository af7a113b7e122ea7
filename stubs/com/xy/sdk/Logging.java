// Stand-in for the XY ad SDK public API (com.xy.sdk): Logging.
package com.xy.sdk;

import android.util.Log;

import java.util.function.Supplier;

public final class Logging {
    private Logging() {
    }

    public static void e(String tag, Supplier<String> message) {
        Log.e(tag, message.get());
    }

    public static void e(String tag, Supplier<String> message, Throwable error) {
        Log.e(tag, message.get(), error);
    }

    public static void loge(String tag, Supplier<String> message, Throwable error) {
        Log.e(tag, message.get(), error);
    }

    public static void dDebug(String tag, Supplier<String> message) {
        Log.d(tag, message.get());
    }
}
