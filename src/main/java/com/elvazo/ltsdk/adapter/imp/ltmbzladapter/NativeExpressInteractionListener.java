/*
 * Forwards native express show, click and close callbacks to the DrawAdAdapter: show goes to
 * onShown, click to bindClickListener and close to notifyClosed.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLNativeExpress;

public final class NativeExpressInteractionListener implements LTMBZLNativeExpress.AdInteractionListener {

    public final DrawAdAdapter adapter;

    public NativeExpressInteractionListener(DrawAdAdapter adapter) {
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

    @Override
    public void onAdClose() {
        adapter.notifyClosed();
    }
}
