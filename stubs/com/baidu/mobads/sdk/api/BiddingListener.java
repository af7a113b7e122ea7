// Stand-in for the Baidu Mobads SDK's BiddingListener: the answer to a win/loss notice.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean success, String msg, HashMap<String, Object> extra);
}
