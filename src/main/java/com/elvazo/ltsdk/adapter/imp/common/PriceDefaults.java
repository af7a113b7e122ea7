package com.elvazo.ltsdk.adapter.imp.common;

/**
 * Price an adapter reports when its network gives none.
 */
public final class PriceDefaults {
    private PriceDefaults() {
    }

    public static double defaultPrice() {
        return 0;
    }
}
