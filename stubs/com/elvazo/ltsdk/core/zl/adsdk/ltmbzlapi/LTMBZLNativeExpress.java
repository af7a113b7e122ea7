// Stand-in for the LTMBZL (AIBIAI) ad network SDK: template feed ad. render() builds one
// placeholder view; shown when attached, a tap is a click, a long press closes it.
package com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.elvazo.ltsdk.core.zl.adsdk.PlaceholderAd;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.AdCode;

public final class LTMBZLNativeExpress extends PlaceholderAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdClose();
    }

    public interface RenderListener {
        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, int code, String message);
    }

    private AdInteractionListener listener;
    private RenderListener renderListener;
    private View adView;

    public LTMBZLNativeExpress(Context context, AdCode code) {
        super(context, code);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void setRenderListener(RenderListener listener) {
        this.renderListener = listener;
    }

    public void render() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isValid()) {
                if (renderListener != null) renderListener.onRenderFail(null, 3001, "ad destroyed");
                return;
            }
            adView = newPlaceholderView(0xFF43A047, () -> {
                if (listener != null) listener.onAdShow();
            }, () -> {
                if (listener != null) listener.onAdClicked();
            }, () -> {
                if (listener != null) listener.onAdClose();
            });
            if (renderListener != null) renderListener.onRenderSuccess(adView, code.getWidth(), code.getHeight());
        });
    }

    /** The rendered view; null before render() has finished. */
    public View getAdView() {
        return adView;
    }
}
