/*
 * Forwards feed ad show and click callbacks to the DrawAdAdapter, show to onShown and click to
 * bindClickListener; this listener has no close callback.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLFeed;

public final class FeedInteractionListener implements LTMBZLFeed.AdInteractionListener {

    public final DrawAdAdapter adapter;

    public FeedInteractionListener(DrawAdAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShow() {
        adapter.onShown();
    }

    @Override
    public void onAdClicked() {
        adapter.bindClickListener();
    }

}
