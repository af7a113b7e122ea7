/*
 * Forwards interstitial show, click and close callbacks to the InterstitialAdapter's notifyShown,
 * notifyClicked and notifyClosed, where the banner and feed listeners call onShown and
 * bindClickListener.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLInterstitial;

public final class InterstitialInteractionListener implements LTMBZLInterstitial.AdInteractionListener {

    public final InterstitialAdapter adapter;

    public InterstitialInteractionListener(InterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdShow() {
        adapter.notifyShown();
    }

    @Override
    public void onAdClicked() {
        adapter.notifyClicked();
    }

    @Override
    public void onAdClose() {
        adapter.notifyClosed();
    }
}
