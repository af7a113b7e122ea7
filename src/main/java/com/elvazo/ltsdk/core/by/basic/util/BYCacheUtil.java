package com.elvazo.ltsdk.core.by.basic.util;

import android.content.Context;

import java.io.File;

public class BYCacheUtil {
    private static BYCache cache;

    /** The SDK's object cache in the app's cache folder; null without a context. */
    public static synchronized BYCache byCache() {
        if (cache == null) {
            Context ctx = BYUtil.getCtx();
            if (ctx == null) {
                return null;
            }
            cache = new BYCache(new File(ctx.getCacheDir(), "by_cache"));
        }
        return cache;
    }
}
