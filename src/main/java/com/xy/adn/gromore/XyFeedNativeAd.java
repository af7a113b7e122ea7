/*
 * Adapts a loaded NativeAd into a self-rendered native ad for the mediation layer. The constructor
 * copies the response's text, icon, image and, for download ads, app details into the base class's
 * setters. registerView later hands the host's views back to the same response for interaction and
 * mounts its video view when there is one. Readiness and bid results go to the NativeAd the same
 * way as in the other adapters.
 */
package com.xy.adn.gromore;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.xy.sdk.NativeAd;
import com.xy.sdk.NativeResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XyFeedNativeAd extends MediationCustomNativeAd {

    private final NativeAd nativeAd;
    private final NativeResponse nativeResponse;

    /**
     * nativeAd must not be null here, since its response is read at once. The response is kept in
     * a final field and reused by registerView.
     */
    public XyFeedNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        nativeResponse = nativeAd.getResponse();

        setExpressAd(false);

        // Title and description are set only when present, leaving the base values otherwise.
        // Action text and icon URL are passed through even if null.
        String title = nativeResponse.getTitle();
        if (title != null) {
            setTitle(title);
        }

        String description = nativeResponse.getDescription();
        if (description != null) {
            setDescription(description);
        }

        setActionText(nativeResponse.getButtonText());
        setIconUrl(nativeResponse.getIconUrl());

        // App details are built only for download ads, the same test that picks the interaction
        // type below.
        if (nativeResponse.isDownloadAd()) {
            setNativeAdAppInfo(getMediationNativeAdAppInfo());
        }

        // Video ads set only the image URL and mode 5, with no size. Image ads also pass width and
        // height, with mode 3.
        if (nativeResponse.hasVideo()) {
            setImageUrl(nativeResponse.getImageUrl());
            setAdImageMode(5);
        } else {
            setImageUrl(nativeResponse.getImageUrl());
            setImageWidth(nativeResponse.getImageWidth());
            setImageHeight(nativeResponse.getImageHeight());
            setAdImageMode(3);
        }

        setInteractionType(nativeResponse.isDownloadAd() ? 4 : 2);
    }

    /**
     * Copies the response's app metadata field by field into a new app info object, with package
     * size taken as getAppSize reports it.
     */
    @NonNull
    private MediationNativeAdAppInfo getMediationNativeAdAppInfo() {
        MediationNativeAdAppInfo appInfo = new MediationNativeAdAppInfo();
        appInfo.setAppName(nativeResponse.getAppName());
        appInfo.setAuthorName(nativeResponse.getDeveloper());
        appInfo.setVersionName(nativeResponse.getAppVersion());
        appInfo.setPackageSizeBytes(nativeResponse.getAppSize());
        appInfo.setPrivacyAgreement(nativeResponse.getPrivacyUrl());
        appInfo.setPermissionsUrl(nativeResponse.getPermissionUrl());
        appInfo.setFunctionDescUrl(nativeResponse.getAppDescURL());
        return appInfo;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        boolean adSourceReady = nativeAd != null && nativeAd.isLoaded();
        return adSourceReady ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, @Nullable Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        if (nativeAd != null) {
            if (win) {
                nativeAd.sendWinNotice((int) Math.floor(winnerPrice));
            } else {
                nativeAd.sendLossNotice(XyCustomUtil.getXyLossReason(loseReason));
            }
        }
    }

    @Override
    public void registerView(Activity activity, ViewGroup container, List<View> clickViews,
                             List<View> creativeViews, List<View> otherViews, MediationViewBinder viewBinder) {
        super.registerView(activity, container, clickViews, creativeViews, otherViews, viewBinder);
        // Click, creative and other views are merged into one list in that order. Null or empty
        // lists are skipped and duplicates are kept, so a view in two lists appears twice.
        ArrayList<View> totalViews = new ArrayList<>();
        if (clickViews != null && !clickViews.isEmpty()) {
            totalViews.addAll(clickViews);
        }
        if (creativeViews != null && !creativeViews.isEmpty()) {
            totalViews.addAll(creativeViews);
        }
        if (otherViews != null && !otherViews.isEmpty()) {
            totalViews.addAll(otherViews);
        }
        nativeResponse.registerViews(container, totalViews, null);
        // For video ads the container must hold a FrameLayout with viewBinder.mediaViewId. The
        // response's video view is added to it, filling both dimensions.
        if (nativeResponse.hasVideo()) {
            FrameLayout mediaContainer = container.findViewById(viewBinder.mediaViewId);
            mediaContainer.addView(nativeResponse.getVideoView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
