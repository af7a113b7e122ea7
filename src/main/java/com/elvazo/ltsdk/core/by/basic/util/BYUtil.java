package com.elvazo.ltsdk.core.by.basic.util;

import android.app.Application;
import android.content.Context;

public class BYUtil {
    private static Context ctx;

    /** The application context, taken from the running process on first use. */
    public static Context getCtx() {
        if (ctx == null) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                ctx = app;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ctx;
    }
}
