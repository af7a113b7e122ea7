// Stand-in for the shaded Aria library's CommonUtil.formatFileSize: a byte count as "12.30mb".
package com.elvazo.ltsdk.core.by.downloads.aria.util;

import java.util.Locale;

public class c {
    public static String a(long size) {
        if (size < 0) {
            return "0mb";
        }
        String[] units = {"b", "kb", "mb", "gb", "tb"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return unit == 0 ? size + "b" : String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
