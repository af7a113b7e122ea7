// Stand-in for the Kuaishou (KS) ad SDK: KsFullScreenVideoAd.
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsFullScreenVideoAd extends KsAd {
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
