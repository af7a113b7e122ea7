package com.xy.sdk.encoding;

import java.util.Locale;

/**
 * Decodes a built-in hex string into byte values.
 */
public abstract class HexCodec {
    /**
     * Input is upper-cased, and each pair of characters becomes one value from 0 to 255. For
     * example, "A5" gives 10*16+5 = 165.
     */
    public static int[] parseHex() {
        String hex = "d4756a6d0833a9e23ff5104234feb164da3915bc891b900a733e265c72878242";
        int len = hex.length() >> 1;
        char[] hexChars = hex.toUpperCase(Locale.ROOT).toCharArray();
        int[] out = new int[len];
        String chars = "0123456789ABCDEF";

        // two hex characters per value
        for (int i = 0; i < len; i++) {
            out[i] = (chars.indexOf(hexChars[i << 1]) << 4) | chars.indexOf(hexChars[(i << 1) + 1]);
        }

        return out;
    }
}
