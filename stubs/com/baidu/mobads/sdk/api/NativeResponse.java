// Stand-in for the Baidu Mobads SDK's NativeResponse: one self-render feed ad (only the members the
// adapter reads).
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface NativeResponse {
    enum MaterialType { NORMAL, VIDEO, HTML }

    String getTitle();

    String getDesc();

    String getActButtonString();

    String getIconUrl();

    String getImageUrl();

    int getMainPicWidth();

    int getMainPicHeight();

    List<String> getMultiPicUrls();

    String getAppPackage();

    String getBrandName();

    String getAppPrivacyLink();

    String getAppPermissionLink();

    String getAppVersion();

    int getAdActionType();

    String getAdMaterialType();

    MaterialType getMaterialType();

    String getBaiduLogoUrl();

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int code);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();

        void adActReward(int reward);

        void adActRewardSuccess();
    }
}
