// Stand-in for the DM ad SDK's ResourceUtil: looks resources up by name in the host app's package.
// The context comes from the first call that passes one (getLayoutId) and is kept as the app context.
package com.bririvan.sdk.util;

import android.content.Context;

public final class ResourceUtil {
    private static Context appContext;

    private ResourceUtil() {
    }

    public static int getLayoutId(Context context, String name) {
        appContext = context.getApplicationContext();
        return id(name, "layout");
    }

    public static int getViewId(String name) {
        return id(name, "id");
    }

    public static int getAnimId(String name) {
        return id(name, "anim");
    }

    private static int id(String name, String type) {
        Context c = appContext;
        return c == null ? 0 : c.getResources().getIdentifier(name, type, c.getPackageName());
    }
}
