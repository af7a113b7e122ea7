// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): events are written to logcat
// instead of being sent to Umeng.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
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
        Log.i("MobclickAgent", "event " + entry);
    }
}
