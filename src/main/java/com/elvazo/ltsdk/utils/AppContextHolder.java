package com.elvazo.ltsdk.utils;

import android.content.Context;

/**
 * The application context the SDK was initialised with.
 */
public final class AppContextHolder {
    public static volatile Context context;

    private AppContextHolder() {
    }
}
