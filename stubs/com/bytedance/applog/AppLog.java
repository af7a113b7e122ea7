// Stand-in for RangersAppLog (com.bytedance.applog.AppLog), the conversion/attribution SDK: init
// keeps the app id and channel; events are kept in memory and logged, not uploaded.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppLog {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static volatile String appId;
    private static volatile String channel;

    private AppLog() {
    }

    public static void init(Context context, String appId, String channel) {
        AppLog.appId = appId;
        AppLog.channel = channel;
        Log.i("AppLog", "init appId=" + appId + " channel=" + channel);
    }

    public static boolean hasStarted() {
        return appId != null;
    }

    public static void onEventV3(String event) {
        EVENTS.add(event);
        Log.i("AppLog", "event " + event + (appId == null ? " (before init)" : ""));
    }

    public static List<String> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
