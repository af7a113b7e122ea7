/*
 * Adapts a PtgAdSdk banner express ad to the mediation SDK's custom banner loader. load builds a
 * PtgAdSdk slot from the mediation config and reports either failure or success, with an eCPM when
 * client bidding. The loaded ad is kept in tempNativeExpressAd. getAdView, isReadyCondition and
 * onDestroy act on that ad only once a load has stored it, while receiveBidResult forwards
 * whatever the field holds. getAdView links PtgAdSdk interaction callbacks to the mediation banner
 * callbacks before it renders.
 */
package com.torvalia.gm;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.torvalia.adsdk.lib.PtgAdSdk;
import com.torvalia.adsdk.lib.interf.PtgNativeExpressAd;
import com.torvalia.adsdk.lib.model.AdError;
import com.torvalia.adsdk.lib.provider.PtgAdNative;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class PTGBannerAdapter extends MediationCustomBannerLoader {
    /**
     * Set by the load success callback and cleared by the task that onDestroy posts. It is null
     * until a load succeeds.
     */
    protected PtgNativeExpressAd tempNativeExpressAd;

    /**
     * Each call installs a fresh interaction listener, replacing any earlier one, then renders and
     * returns the express view. With no loaded ad it renders nothing and returns null.
     */
    @Override
    public View getAdView() {
        if (tempNativeExpressAd != null) {
            tempNativeExpressAd.setExpressInteractionListener(new PtgNativeExpressAd.AdInteractionListener() {

                @Override
                public void onAdClicked() {
                    PTGLogUtils.d("onAdClicked");
                    /**
                     * 广告被点击
                     */
                    callBannerAdClick();

                }

                @Override
                public void onAdShow() {
                    PTGLogUtils.d("onAdShow");
                    /**
                     * 广告展示的回调
                     */
                    callBannerAdShow();
                }

                @Override
                public void onAdDismiss() {
                    PTGLogUtils.d("onAdDismiss");
                    callBannerAdClosed();
                }

                @Override
                public void onRenderSuccess(View view) {
                    PTGLogUtils.d("onRenderSuccess");
                    /**
                     * 广告渲染成功的回调
                     */
                }

                // A render failure goes through callLoadFail, the load-failure path, with the
                // PtgAdSdk error's code and message. A render success is only logged.
                @Override
                public void onRenderFail(AdError adError) {
                    PTGLogUtils.d("onRenderFail");
                    /**
                     * 广告渲染失败的回调
                     */
                    callLoadFail(adError.getErrorCode(), adError.getMessage());
                }
            });


            // The listener is set before render is called, so callbacks raised while rendering are
            // forwarded. The view is fetched after render.
            tempNativeExpressAd.render();
            return tempNativeExpressAd.getExpressAdView();
        }

        return null;
    }

    /**
     * True only when getBiddingType() returns 1. load uses it to choose between the price-carrying
     * success call and the plain one.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    /**
     * The readiness check is submitted through PTGThreadUtils.runOnThreadPool, and this method
     * waits at most 500 ms for the result. A timeout, an interruption, any exception from get, or
     * a null status all give AD_IS_NOT_READY.
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Future<MediationConstant.AdIsReadyStatus> ret = PTGThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() {

                if (tempNativeExpressAd != null && tempNativeExpressAd.isReady()) {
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

        } catch (Exception ignored) {

        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    /**
     * The whole request is handed to PTGThreadUtils.runOnThreadPool, so this method returns
     * without waiting. Results arrive only through the listener below.
     */
    @Override
    public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig mediationCustomServiceConfig) {
        PTGThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // The PtgAdSdk slot id comes from the mediation config's network slot id. The load
                // type is derived from the mediation AdSlot by PTGSdkUtils.buildAdLoadType.
                String ptgSlotId = mediationCustomServiceConfig.getADNNetworkSlotId();
                com.torvalia.adsdk.lib.model.AdSlot adSlot4Ptg = new com.torvalia.adsdk.lib.model.AdSlot.Builder()
                        .setPtgSlotId(ptgSlotId)
                        .setAdLoadType(PTGSdkUtils.buildAdLoadType(adSlot))
                        .build();

                PTGLogUtils.d("ptg banner load:" + ptgSlotId);

                PtgAdSdk.get().loadBannerExpressAd(context, adSlot4Ptg, new PtgAdNative.NativeExpressAdListener() {

                            @Override
                            public void onError(AdError adError) {
                                // A null error is still reported as a failure, with the fixed code
                                // 99999 and the message "no ad", so every onError call reaches
                                // callLoadFail.
                                if (adError != null) {
                                    PTGLogUtils.d("onNoAD errorCode = " + adError.getErrorCode() + " errorMessage = " + adError.getMessage());
                                    callLoadFail(adError.getErrorCode(), adError.getMessage());
                                } else {
                                    callLoadFail(99999, "no ad");
                                }


                            }

                            @Override
                            public void onNativeExpressAdLoad(PtgNativeExpressAd ad) {
                                // The ad is stored before success is reported, so getAdView and
                                // isReadyCondition can already find it when the mediation layer
                                // reacts.
                                tempNativeExpressAd = ad;
                                boolean isBidding = isClientBidding();
                                PTGLogUtils.d("onNativeExpressAdLoad, isClientBidding:" + isBidding);
                                /**
                                 * 返回广告对象，加载成功
                                 */
                                if (isBidding) {
                                    // A negative eCPM is clamped to 0 before it is reported. For
                                    // example, -2.5 becomes 0, while 12.8 passes through
                                    // unchanged.
                                    double ret = ad.getEcpm();
                                    if (ret < 0) {
                                        ret = 0;
                                    }

                                    PTGLogUtils.d("ecpm:" + ret);

                                    callLoadSuccess(ret);

                                } else {
                                    callLoadSuccess();

                                }
                            }
                        }
                );


            }
        });

    }

    /**
     * super.onDestroy runs at once, but destroying the ad and clearing the field are posted
     * through PTGThreadUtils.runOnUIThread. Until that task runs, tempNativeExpressAd still refers
     * to the ad.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PTGLogUtils.d("onDestroy");
        PTGThreadUtils.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                if (tempNativeExpressAd != null) {
                    tempNativeExpressAd.destroy();
                    tempNativeExpressAd = null;
                }
            }
        });
    }


    /**
     * The base class is notified first. The outcome is then forwarded to
     * PTGBiddingNotice.receiveBidResult together with the stored ad, which is null if no load has
     * succeeded.
     */
    @Override
    public void receiveBidResult(boolean win, double winPrice, int lossReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winPrice, lossReason, extra);

        PTGBiddingNotice.receiveBidResult(tempNativeExpressAd, win, winPrice, lossReason, extra);
    }
}
