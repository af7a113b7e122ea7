/*
 * Adapts a NativeAdsResponse from one ad SDK into a MediationCustomNativeAd for the mediation
 * layer. The constructor routes the response's show, click, close, dislike and render callbacks to
 * the inherited call* methods. It then copies text, images and app info into the mediation setters
 * and, for express ads, renders straight away. The response's express view is registered as
 * clickable at construction and again against the mediation container in registerView, and
 * getExpressView returns that same view.
 */
package cn.garsano.android.ad.custom.yundong;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.garsano.android.weather.common.util.Log;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.open.ad.polyunion.bean.CAdInfo;
import com.open.ad.polyunion.view.NativeAdsResponse;

import java.util.List;

public class CFeedNativeAD extends MediationCustomNativeAd {

    /**
     * Set once in the constructor, then read by getExpressView and registerView.
     */
    private NativeAdsResponse response;

    public CFeedNativeAD(Context context, NativeAdsResponse response) {
        super();
        this.response = response;
        //set NativeActionListener
        response.setNativeActionListener(new NativeAdsResponse.NativeActionListener() {
            @Override
            public void onAdShow(CAdInfo cAdInfo) {
                callAdShow();
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onAdClick() {
                callAdClick();
            }

            @Override
            public void onAdClose(String closeType) {
                // A close is reported as a dislike with index 0, using the SDK's close type as the
                // reason.
                callDislikeSelected(0, closeType);
            }

            @Override
            public void onDislikeDialogShow() {
                callDislikeShow();
            }

            @Override
            public void onExpressRenderSuccess(View view, float expressWidth, float expressHeight) {
                Log.e("CFeedNativeAD","onExpressRenderSuccess: w="+ expressWidth + " ,h="+  expressHeight );
                callRenderSuccess(expressWidth, expressHeight);
            }

            @Override
            public void onExpressRenderFail(String adError) {
                // A render failure carries a null view and code 0, and the timeout case below uses
                // the same form with a fixed message.
                callRenderFail(null, 0, adError);
            }

            @Override
            public void onExpressRenderTimeout() {
                callRenderFail(null, 0, "render timeout");
            }

            @Override
            public void onDownloadConfirmDialogDismissed() {

            }
        });

        setActionText("点击查看");
        setDescription(response.getDesc());
        setIconUrl(response.getImageUrl());
        // A null or empty app name becomes "", so the source is never null.
        setSource(!TextUtils.isEmpty(response.getAppName())?response.getAppName():"");
        setTitle(response.getTitle());
        // The rating and image mode are fixed values, not read from the response.
        setStarRating(4.8);
        setAdImageMode(3);
        // interaction type 2 from the response means an app download
        if (response.getInteractionType() == 2){
            // Response type 2 maps to mediation type 4, and every other value maps to 2.
            setInteractionType(4);
        }else {
            setInteractionType(2);
        }
        setImageList(response.getImageUrls());
        setImageUrl(response.getImageUrl());

        MediationNativeAdAppInfo mediationNativeAdAppInfo = new MediationNativeAdAppInfo();
        {
            mediationNativeAdAppInfo.setAppName(response.getAppName());
            mediationNativeAdAppInfo.setPermissionsMap(response.getPermissionsMap());
            mediationNativeAdAppInfo.setVersionName(response.getAppVersion());
            mediationNativeAdAppInfo.setPrivacyAgreement(response.getPrivacyUrl());
            mediationNativeAdAppInfo.setPermissionsUrl(response.getPermissionInfoUrl());
            mediationNativeAdAppInfo.setAuthorName(response.getDeveloperName());
            setNativeAdAppInfo(mediationNativeAdAppInfo);
        }

        // The action listener is set before render is called, so onExpressRenderSuccess can reach
        // callRenderSuccess and report the rendered size.
        if (response.isExpressAd()){
            setExpressAd(true);
            //render express ad view
            response.render();
        }

        if (response!=null){
            // getExpressAdView serves as both the container and the clickable view, bound to the
            // context passed in at construction.
            response.registerNativeClickableView(
                    (ViewGroup) response.getExpressAdView(),
                    context,
                    response.getExpressAdView(),
                    null
            );
        }


    }


    @Override
    public View getExpressView() {
        // Returns null when there is no response, otherwise the express view the response holds.
        return (response != null)?response.getExpressAdView():null;
    }

    @Override
    public void registerView(Activity activity, ViewGroup container, List<View> clickViewList, List<View> creativeViewList, List<View> clickExcludeViewList, MediationViewBinder mediationViewBinder) {
        // Super runs first, then the mediation container is registered as both container and
        // clickable view; the click and creative lists go only to super.
        super.registerView(activity, container,clickViewList,creativeViewList,clickExcludeViewList,mediationViewBinder);
        if (response!=null){
            response.registerNativeClickableView(
                    container,
                    activity,
                    container,
                    null
            );
        }
    }
}
