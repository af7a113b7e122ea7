// Stand-in for the LTMBZL (AIBIAI) ad network SDK: interstitial ad. Shown as a placeholder over the
// activity's content; a tap counts as a click and closes it.
package com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.core.zl.adsdk.PlaceholderAd;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.AdCode;

public final class LTMBZLInterstitial extends PlaceholderAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();
    }

    private AdInteractionListener listener;

    public LTMBZLInterstitial(Context context, AdCode code) {
        super(context, code);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (activity == null || !isValid()) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        View view = newPlaceholderView(0xFF00897B);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
            content.removeView(view);
            if (listener != null) listener.onAdClose();
        });
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow();
    }
}
