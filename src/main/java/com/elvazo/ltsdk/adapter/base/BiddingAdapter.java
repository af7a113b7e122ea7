package com.elvazo.ltsdk.adapter.base;

import com.elvazo.ltsdk.utils.LogUtil;

/**
 * What client bidding reads from a loaded ad: its state and its price.
 */
public interface BiddingAdapter {

    double getEcpm();

    boolean isReady();

    boolean isExpired();

    boolean isDestroy();

    default boolean checkLoaded() {
        boolean loaded = getEcpm() >= 0;
        if (!loaded) LogUtil.log("bidding item %s has no price", this);
        return loaded;
    }

    default boolean checkExpired() {
        boolean expired = isExpired();
        if (expired) LogUtil.log("bidding item %s is expired", this);
        return expired;
    }

    default boolean checkValid() {
        boolean valid = !isDestroy();
        if (!valid) LogUtil.log("bidding item %s is destroyed", this);
        return valid;
    }

    default boolean checkReady() {
        boolean ready = isReady();
        if (!ready) LogUtil.log("bidding item %s is not ready", this);
        return ready;
    }

    /** The bid: the ad's eCPM. */
    default double getPrice() {
        return getEcpm();
    }
}
