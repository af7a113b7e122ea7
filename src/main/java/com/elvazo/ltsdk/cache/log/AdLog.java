package com.elvazo.ltsdk.cache.log;

import android.util.Log;

import com.elvazo.ltsdk.core.LTAdSdk;

import java.util.Locale;

/**
 * Ad-flow log (filters, sources), written when debug or log writing is on.
 */
public final class AdLog {
    private AdLog() {
    }

    public static void log(String format, Object... args) {
        if (!LTAdSdk.isDebug() && !LTAdSdk.isIsWriteLogs()) return;
        String msg;
        try {
            msg = String.format(Locale.ROOT, format, args);
        } catch (Exception e) {
            msg = format;
        }
        Log.i("LTAdSdk-ad", msg);
    }
}
