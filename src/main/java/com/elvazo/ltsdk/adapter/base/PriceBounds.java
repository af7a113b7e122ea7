package com.elvazo.ltsdk.adapter.base;

import com.elvazo.ltsdk.adapter.imp.pricing.PriceDefaults;

/**
 * Price bounds of a banner or interstitial; a network that sets none reports these.
 */
public interface PriceBounds extends BiddingAdapter {

    default double getMaxEcpm() {
        return getEcpm();
    }

    default double getStartEcpm() {
        return PriceDefaults.defaultEcpm();
    }

    default double getFloorEcpm() {
        return PriceDefaults.defaultEcpm();
    }

    default double getDefaultEcpm() {
        return PriceDefaults.defaultEcpm();
    }

    default double getCeilEcpm() {
        return PriceDefaults.defaultEcpm();
    }
}
