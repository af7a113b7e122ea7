/*
 * Wraps one loaded PtgNativeExpressAd as a self-rendered mediation native ad. The constructor
 * flags the wrapper as not express and fills in ad details through PTGGroMoreUtils.setInfo.
 * registerView then attaches click and show forwarding, registers the host's views and renders the
 * ad. getVideoView, isReadyCondition and onDestroy all work on the same field, which onDestroy
 * clears.
 */
package com.torvalia.gm;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.torvalia.adsdk.lib.interf.PtgNativeExpressAd;
import com.torvalia.adsdk.lib.model.AdError;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class PTGNativeAd extends MediationCustomNativeAd {
    /**
     * PTGNativeAdapter passes this in for self-rendered loads. That loader keeps the same object
     * in its own field and calls destroy on it in its own onDestroy.
     */
    protected PtgNativeExpressAd nativeExpressAd;

    public PTGNativeAd(PtgNativeExpressAd nativeExpressAd) {
        PTGLogUtils.d("PTGNativeAd-SF");
        this.nativeExpressAd = nativeExpressAd;
        // Marks the wrapper as self-rendered. PTGNativeAdapter uses PTGExpressAd for the express
        // case.
        setExpressAd(false);
        PTGGroMoreUtils.setInfo(this, nativeExpressAd);
    }


    /**
     * Returns the PtgAdSdk media view only for a video ad. A non-video ad, or a field already
     * cleared by onDestroy, falls back to the base class.
     */
    @Override
    public View getVideoView() {
        if (nativeExpressAd != null) {
            if (nativeExpressAd.isVideo()) {
                return nativeExpressAd.getMediaView();//PtgAdSdk返回的广告对象对应的视频view
            }
        }
        return super.getVideoView();
    }
    /**
     * The readiness query is submitted through PTGThreadUtils.runOnThreadPool and awaited for at
     * most 500 ms. A timeout, an exception (whose stack trace is printed) or a null status gives
     * AD_IS_NOT_READY.
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Future<MediationConstant.AdIsReadyStatus> ret = PTGThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() {

                if (nativeExpressAd != null && nativeExpressAd.isReady()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                }

                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        });
        try {
            MediationConstant.AdIsReadyStatus status = ret.get(500, TimeUnit.MILLISECONDS);
            if (status != null) {
                return status;
            }
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    /**
     * Destroys and clears the ad on the calling thread, so later calls to getVideoView,
     * isReadyCondition and registerView see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        PTGLogUtils.d("onDestroy");
        if (nativeExpressAd != null) {
            nativeExpressAd.destroy();
            nativeExpressAd = null;
        }
    }

    /**
     * Does nothing without an ad or a container. Only click and show events reach the mediation
     * layer; dismiss and render results are only logged. The listener is set before
     * registerAdvertViews and render, so callbacks from either step are forwarded.
     */
    @Override
    public void registerView(Activity context,
                             ViewGroup container, List<View> clickViews,
                             List<View> creativeViews,
                             List<View> filteredViews,
                             MediationViewBinder mediationViewBinder) {
        PTGLogUtils.d("registerView");
        if (nativeExpressAd == null || container == null) {
            return;
        }

        nativeExpressAd.setExpressInteractionListener(new PtgNativeExpressAd.AdInteractionListener() {

            @Override
            public void onAdClicked() {
                /**
                 * 广告被点击
                 */
                PTGLogUtils.d("onAdClicked");
                callAdClick();
            }

            @Override
            public void onAdShow() {
                /**
                 * 广告展示的回调
                 */
                PTGLogUtils.d("onAdShow");
                callAdShow();

            }

            @Override
            public void onAdDismiss() {
                /**
                 * native广告无此回调
                 */
                PTGLogUtils.d("onAdDismiss");

            }

            @Override
            public void onRenderSuccess(View view) {
                /**
                 * 广告渲染成功的回调
                 */
                PTGLogUtils.d("onRenderSuccess");
            }

            @Override
            public void onRenderFail(AdError adError) {
                /**
                 * 广告渲染失败的回调
                 */
                PTGLogUtils.d("onRenderFail");
            }
        });

        nativeExpressAd.registerAdvertViews(container, clickViews, creativeViews, null);


        nativeExpressAd.render();


    }
}
