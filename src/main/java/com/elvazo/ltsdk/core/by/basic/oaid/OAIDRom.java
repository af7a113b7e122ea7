package com.elvazo.ltsdk.core.by.basic.oaid;

import android.os.Build;

/**
 * Tells the phone maker's ROM apart by Build.MANUFACTURER / Build.BRAND.
 */
public class OAIDRom {
    public static boolean isOppo() {
        return is("oppo") || is("realme");
    }

    public static boolean isOnePlus() {
        return is("oneplus");
    }

    private static boolean is(String name) {
        return name.equalsIgnoreCase(Build.MANUFACTURER) || name.equalsIgnoreCase(Build.BRAND);
    }
}
