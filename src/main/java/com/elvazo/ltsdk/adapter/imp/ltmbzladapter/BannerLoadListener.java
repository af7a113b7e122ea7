package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLBanner;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlinter.LTMBZLAdNative;

/**
 * Stores the loaded banner on the adapter, then bids its eCPM. An eCPM of zero or below is bid
 * as 0.
 */
public final class BannerLoadListener implements LTMBZLAdNative.BannerAdLoadListener {

    public final BannerAdapter adapter;

    public BannerLoadListener(BannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onError(int code, String message) {
        adapter.onLoadFail(code, message);
    }

    @Override
    public void onBannerAdLoad(LTMBZLBanner banner) {
        if (banner == null) {
            adapter.onLoadFail(0, "load success but ad is null");
            return;
        }
        adapter.bannerAd = banner;
        adapter.handleBidResult(Math.max(banner.getEcpm(), 0), "");
    }
}
