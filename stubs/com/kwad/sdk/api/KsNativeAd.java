// Stand-in for the Kuaishou (KS) ad SDK: KsNativeAd (self-render feed ad: texts, images, and the app's views).
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface KsNativeAd extends KsAd {
    String getProductName();

    String getAdDescription();

    String getActionDescription();

    String getAppIconUrl();

    String getAppName();

    String getAppPackageName();

    String getAppPrivacyUrl();

    String getPermissionInfoUrl();

    String getAppVersion();

    String getCorporationName();

    String getIntroductionInfo();

    String getIntroductionInfoUrl();

    String getVideoUrl();

    int getVideoWidth();

    int getVideoHeight();

    KsImage getVideoCoverImage();

    List<KsImage> getImageList();

    int getInteractionType();

    int getMaterialType();

    void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                    AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
