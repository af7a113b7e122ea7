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

    public static void dDebug(Supplier<String> message) {
        Log.d("xy_sdk", message.get());
    }

    public static void d(Supplier<String> message) {
        Log.d("xy_sdk", message.get());
    }

    public static void w(Supplier<String> message, Throwable error) {
        Log.w("xy_sdk", message.get(), error);
    }

    public static void e(String message, Throwable error) {
        Log.e("xy_sdk", message, error);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void iDebug(String message) {
        Log.i("xy_sdk", message);
    }

    public static void vDebug(String message) {
        Log.v("xy_sdk", message);
    }
}
