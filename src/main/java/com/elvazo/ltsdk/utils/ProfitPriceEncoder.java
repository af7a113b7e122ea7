package com.elvazo.ltsdk.utils;

/**
 * Encodes the network (profit) price field of a report, the same way as the media price.
 */
public final class ProfitPriceEncoder {
    private ProfitPriceEncoder() {
    }

    public static String encode(String price) {
        return PriceEncoder.encode(price);
    }
}
