package com.elvazo.ltsdk.adapter.base;

import com.elvazo.ltsdk.utils.LogUtil;

/**
 * What client bidding reads from a loaded ad: its state and its price.
 */
public interface BiddingAdapter {

    double getEcpm();

    boolean isReady();

    /** An ad that is no longer ready is expired and destroyed, unless its network tells these apart. */
    default boolean isExpired() {
        return !isReady();
    }

    default boolean isDestroy() {
        return !isReady();
    }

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

    /** Unless a network bids on the client, it takes no bid token and is not told the bid's result. */
    default boolean isClientBidding() {
        return false;
    }

    default void setBidToken(String token) {
    }

    default void reportBiddingSuccess(double secondPrice, double highestPrice) {
    }

    default void reportBiddingLoss(double highestPrice, String lossReason) {
    }
}
