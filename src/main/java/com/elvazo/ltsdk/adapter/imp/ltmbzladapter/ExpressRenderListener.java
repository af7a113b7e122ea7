/*
 * Render callback for a native express ad. On success it places the rendered view into the
 * container given at construction. On failure it passes the network's code and message to the
 * adapter's notifyRenderFail.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLNativeExpress;
import com.elvazo.ltsdk.utils.ViewUtils;

public final class ExpressRenderListener implements LTMBZLNativeExpress.RenderListener {

    public final DrawAdAdapter adapter;
    public final ViewGroup container;

    public ExpressRenderListener(DrawAdAdapter adapter, ViewGroup viewGroup) {
        this.adapter = adapter;
        this.container = viewGroup;
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The view comes from adapter.expressAd while it is still set, and otherwise from the
        // callback argument.
        final LTMBZLNativeExpress expressAd = adapter.expressAd;
        final View adView = expressAd != null ? expressAd.getAdView() : view;
        if (adView == null) {
            adapter.notifyRenderFail(0, "express ad view is null after render");
            return;
        }

        // Removing the view from any old parent first keeps addView from throwing when the same
        // view is placed again.
        ViewUtils.removeFromParent(adView);
        container.addView(adView);
    }

    @Override
    public void onRenderFail(View view, int code, String message) {
        adapter.notifyRenderFail(code, message);
    }
}
