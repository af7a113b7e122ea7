// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): events are kept in memory
// (newest last) and written to logcat instead of being sent to Umeng.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        record(eventId, null);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        record(eventId, attributes);
    }

    private static void record(String eventId, Map<String, String> attributes) {
        String entry = attributes == null ? eventId : eventId + " " + attributes;
        EVENTS.add(entry);
        Log.i("MobclickAgent", "event " + entry);
    }

    /** Events recorded so far, oldest first. */
    public static List<String> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
