package com.elvazo.ltsdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the media price field of a report.
 */
public final class PriceEncoder {
    private PriceEncoder() {
    }

    public static String encode(String price) {
        if (price == null) return "";
        return Base64.encodeToString(price.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
