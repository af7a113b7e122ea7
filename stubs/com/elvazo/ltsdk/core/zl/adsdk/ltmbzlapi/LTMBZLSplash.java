// Stand-in for the LTMBZL (AIBIAI) ad network SDK: splash ad. Shown as one full-size placeholder;
// a tap counts as a click and closes it.
package com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.core.zl.adsdk.PlaceholderAd;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.AdCode;

public final class LTMBZLSplash extends PlaceholderAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdExposure();

        void onAdClose();

        void onAdShow();
    }

    private AdInteractionListener listener;

    public LTMBZLSplash(Context context, AdCode code) {
        super(context, code);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(ViewGroup container) {
        if (container == null || !isValid()) return;
        View view = newPlaceholderView(0xFF3949AB);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
            container.removeView(view);
            if (listener != null) listener.onAdClose();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow();
            listener.onAdExposure();
        }
    }
}
