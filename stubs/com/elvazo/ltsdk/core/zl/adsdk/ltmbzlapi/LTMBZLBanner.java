// Stand-in for the LTMBZL (AIBIAI) ad network SDK: banner ad. Its view is one placeholder; shown
// when attached, a tap is a click, a long press closes it.
package com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.core.zl.adsdk.PlaceholderAd;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.AdCode;

public final class LTMBZLBanner extends PlaceholderAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();
    }

    private AdInteractionListener listener;
    private View adView;

    public LTMBZLBanner(Context context, AdCode code) {
        super(context, code);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getAdView() {
        if (!isValid()) return null;
        if (adView == null) {
            View view = newPlaceholderView(0xFFF4511E);
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            view.setOnLongClickListener(v -> {
                if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
                if (listener != null) listener.onAdClose();
                return true;
            });
            adView = view;
        }
        return adView;
    }
}
