package com.elvazo.ltsdk.bidding.interfaces;

import com.elvazo.ltsdk.core.load.slot.LTBaseAd;

/**
 * 竞价结果
 */
public interface BiddingCallback {

    void fail(int code, String message);

    void success(LTBaseAd ad);
}
