// Stand-in for Xiaomi MiPush's logger (com.xiaomi.channel.commonutils.logger.c, obfuscated name):
// a(Throwable) logs an error under the tag "MiPush".
package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

public final class c {
    private c() {
    }

    public static void a(Throwable error) {
        Log.e("MiPush", String.valueOf(error), error);
    }
}
