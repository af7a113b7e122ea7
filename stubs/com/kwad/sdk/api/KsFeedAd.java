// Stand-in for the Kuaishou (KS) ad SDK: KsFeedAd (express feed ad that renders its own view).
package com.kwad.sdk.api;

import android.view.View;

public interface KsFeedAd extends KsAd {
    void setAdInteractionListener(AdInteractionListener listener);

    void render(AdRenderListener listener);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }

    interface AdRenderListener {
        void onAdRenderSuccess(View view);

        void onAdRenderFailed(int code, String msg);
    }
}
