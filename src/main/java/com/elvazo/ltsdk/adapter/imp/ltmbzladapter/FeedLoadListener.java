/*
 * Receives feed load results for the DrawAdAdapter, keeps the first returned feed ad and passes
 * its price on to bidding.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLFeed;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlinter.LTMBZLAdNative;

import java.util.List;

public final class FeedLoadListener implements LTMBZLAdNative.FeedAdLoadListener {

    public final DrawAdAdapter adapter;

    public FeedLoadListener(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        adapter.onLoadFail(code, message);
    }

    @Override
    public void onFeedAdLoad(List<LTMBZLFeed> feedAds) {
        if (feedAds == null || feedAds.isEmpty()) {
            adapter.onLoadFail(0, "广告请求成功但无返回");
            return;
        }
        adapter.feedAd = feedAds.get(0);
        // Clearing expressAd leaves only one kind of ad held, and ExpressRenderListener uses
        // expressAd only while it is set.
        adapter.expressAd = null;
        // A non-positive ecpm is reported as 0, so an ecpm of -1 becomes handleBidResult(0, "").
        if (adapter.feedAd.getEcpm() > 0) {
            adapter.handleBidResult(adapter.feedAd.getEcpm(), "");
        } else {
            adapter.handleBidResult(0, "");
        }
    }
}
