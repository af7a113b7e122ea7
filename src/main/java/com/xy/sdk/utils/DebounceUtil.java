/*
 * Rate-limits repeated actions per id hash, with null counting as 0. It keeps the last call time
 * in a shared LRU cache and rejects calls that come sooner than the interval.
 */
package com.xy.sdk.utils;

import android.os.SystemClock;

import androidx.annotation.RestrictTo;

import com.xy.sdk.Logging;
import com.xy.sdk.cache.LruCache;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class DebounceUtil {
    public static final LruCache lastCallTimes = new LruCache(10L);

    public static boolean canProceed(Object id) {
        return canProceed(id, 500L);
    }

    public static boolean canProceed(Object id, long interval) {
        if (interval <= 0) {
            interval = 500;
        }

        int key = id == null ? 0 : id.hashCode();

        long now = SystemClock.elapsedRealtime();

        // stores the current time and returns the previous one for this key
        Long last = (Long) lastCallTimes.put(key, now);

        long delta = last == null ? 0 : (now - last);

        // A rejected call still records its time: with 500 ms, calls at 0, 400 and 800 ms allow
        // only the first.
        boolean allow = last == null || delta >= interval;

        if (!allow) {
            Logging.dDebug(() -> "debounce: " + delta);
        }

        return allow;
    }
}
