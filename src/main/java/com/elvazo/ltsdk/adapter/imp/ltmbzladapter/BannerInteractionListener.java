/*
 * Forwards banner show, click and close callbacks from the network SDK to the BannerAdapter: show
 * goes to onShown, click to bindClickListener and close to notifyClosed.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLBanner;

public final class BannerInteractionListener implements LTMBZLBanner.AdInteractionListener {

    public final BannerAdapter banner;

    public BannerInteractionListener(BannerAdapter adapter) {
        this.banner = adapter;
    }

    @Override
    public void onAdShow() {
        banner.onShown();
    }

    @Override
    public void onAdClicked() {
        banner.bindClickListener();
    }

    @Override
    public void onAdClose() {
        banner.notifyClosed();
    }
}
