/*
 * Logs a failed source pull and forwards the code and message to an optional callback.
 */
package com.elvazo.ltsdk.bidding;

import com.elvazo.ltsdk.bidding.interfaces.BiddingCallback;
import com.elvazo.ltsdk.utils.LogUtil;

public final class PullFailReporter {
    public final BiddingCallback callback;

    public PullFailReporter(BiddingManager ignored, BiddingCallback callback) {
        this.callback = callback;
    }

    public final void reportFail(int errCode, String errMsg) {
        LogUtil.log("pull sources fail, code=%s, message=%s", errCode, errMsg);
        // With no callback the failure is only logged.
        if (callback != null) {
            callback.fail(errCode, errMsg);
        }
    }
}
