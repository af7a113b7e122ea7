/*
 * Receives native express load results for the DrawAdAdapter, keeps the first ad from the list and
 * reports its price for bidding.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLNativeExpress;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlinter.LTMBZLAdNative;

import java.util.List;

public final class NativeExpressLoadListener implements LTMBZLAdNative.NativeExpressAdLoadListener {

    public final DrawAdAdapter adapter;

    public NativeExpressLoadListener(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        adapter.onLoadFail(code, message);
    }

    @Override
    public void onNativeExpressAdLoad(List<LTMBZLNativeExpress> list) {
        // A null or empty list counts as a load failure with code 0.
        if (list == null || list.isEmpty()) {
            adapter.onLoadFail(0, "广告请求成功但无返回");
            return;
        }
        adapter.expressAd = list.get(0);
        // Clearing feedAd leaves the express ad as the only one held.
        adapter.feedAd = null;
        // A non-positive ecpm bids 0.
        if (adapter.expressAd.getEcpm() > 0) {
            adapter.handleBidResult(adapter.expressAd.getEcpm(), "");
        } else {
            adapter.handleBidResult(0, "");
        }
    }
}
