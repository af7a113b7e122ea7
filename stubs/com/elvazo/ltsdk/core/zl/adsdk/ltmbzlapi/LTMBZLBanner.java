// Stand-in for the LTMBZL (AIBIAI) ad network SDK: banner ad. Its view is one placeholder; shown
// when attached, a tap is a click, a long press closes it.
package com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi;

import android.content.Context;
import android.view.View;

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
            adView = newPlaceholderView(0xFFF4511E, () -> {
                if (listener != null) listener.onAdShow();
            }, () -> {
                if (listener != null) listener.onAdClicked();
            }, () -> {
                if (listener != null) listener.onAdClose();
            });
        }
        return adView;
    }
}
