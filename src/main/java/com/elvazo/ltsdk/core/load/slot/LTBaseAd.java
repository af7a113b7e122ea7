package com.elvazo.ltsdk.core.load.slot;

import com.elvazo.ltsdk.adapter.base.BiddingAdapter;

/**
 * Root of every ad the SDK hands out. Each one takes part in client bidding, so it is also a
 * {@link BiddingAdapter}.
 */
public interface LTBaseAd extends BiddingAdapter {
}
