// Stand-in for the PTG ad SDK (com.torvalia.adsdk): PtgNativeExpressAd (feed and banner ads: express view or the app's views).
package com.torvalia.adsdk.lib.interf;

import android.view.View;
import android.view.ViewGroup;

import com.torvalia.adsdk.lib.model.AdError;

import java.util.List;

public interface PtgNativeExpressAd extends PtgAd {
    void setExpressInteractionListener(AdInteractionListener listener);

    void render();

    View getExpressAdView();

    void registerAdvertViews(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView);

    boolean isVideo();

    View getMediaView();

    String getTitle();

    String getDescription();

    String getIconUrl();

    String getImageUrl();

    String getButtonText();

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdDismiss();

        void onRenderSuccess(View view);

        void onRenderFail(AdError error);
    }
}
