// Stand-in for the LTMBZL (AIBIAI) ad network SDK: self-rendered feed ad. Its material is the word
// "Ad" with no images; the app's views are registered for show (when attached) and click.
package com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.core.zl.adsdk.PlaceholderAd;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.AdCode;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlinter.NativeADAppMiitInfo;

import java.util.Collections;
import java.util.List;

public final class LTMBZLFeed extends PlaceholderAd {
    public interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();
    }

    private AdInteractionListener listener;

    public LTMBZLFeed(Context context, AdCode code) {
        super(context, code);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return "Ad";
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return null;
    }

    public String getImageUrl() {
        return null;
    }

    public List<String> getImageUrls() {
        return Collections.emptyList();
    }

    public int getWidth() {
        return code.getWidth();
    }

    public int getHeight() {
        return code.getHeight();
    }

    public int getDuration() {
        return 0;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    /** Not a download ad: no app info. */
    public NativeADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    public void registerViewForInteraction(ViewGroup root, List<View> clickViews) {
        if (root == null) return;
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(x -> {
                    if (listener != null) listener.onAdClicked();
                });
            }
        }
        if (root.isAttachedToWindow()) {
            if (listener != null) listener.onAdShow();
            return;
        }
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (listener != null) listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
