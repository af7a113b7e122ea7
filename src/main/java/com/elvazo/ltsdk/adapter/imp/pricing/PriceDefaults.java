package com.elvazo.ltsdk.adapter.imp.pricing;

/**
 * Price bounds an adapter reports when its network sets none.
 */
public final class PriceDefaults {
    private PriceDefaults() {
    }

    public static double defaultEcpm() {
        return com.elvazo.ltsdk.adapter.imp.common.PriceDefaults.defaultPrice();
    }
}
