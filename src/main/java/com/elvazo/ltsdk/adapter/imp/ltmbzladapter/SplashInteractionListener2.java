/*
 * Maps splash events onto the adapter: a click notifies clicked, an exposure notifies exposed, and
 * a close notifies dismissed and then shown. onAdShow is ignored, so the shown notification only
 * arrives on close.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLSplash;

public final class SplashInteractionListener2 implements LTMBZLSplash.AdInteractionListener {

    public final SplashAdapter adapter;

    public SplashInteractionListener2(SplashAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked() {
        adapter.notifyClicked();
    }

    @Override
    public final void onAdExposure() {
        adapter.notifyExposed();
    }

    @Override
    public final void onAdClose() {
        // Dismissed is sent before shown on every close.
        adapter.notifyDismissed();
        adapter.notifyShown();
    }

    @Override
    public final void onAdShow() {

    }

}
