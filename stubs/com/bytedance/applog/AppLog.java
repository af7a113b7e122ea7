// Stand-in for RangersAppLog (com.bytedance.applog.AppLog), the conversion/attribution SDK: init
// keeps the app id; events are logged, not uploaded.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public final class AppLog {
    private static volatile String appId;

    private AppLog() {
    }

    public static void init(Context context, String appId, String channel) {
        AppLog.appId = appId;
        Log.i("AppLog", "init appId=" + appId + " channel=" + channel);
    }

    public static void onEventV3(String event) {
        Log.i("AppLog", "event " + event + (appId == null ? " (before init)" : ""));
    }
}
