// Stand-in for the XY ad SDK public API (com.xy.sdk): RewardVideoListener.
package com.xy.sdk;

public interface RewardVideoListener extends Listener {
    default void onRewarded(String reward) { }
}
