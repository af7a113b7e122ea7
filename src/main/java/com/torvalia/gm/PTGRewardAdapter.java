/*
 * Adapts PtgAdSdk rewarded video ads to the mediation reward video loader. load builds a PtgAdSdk
 * slot inside a task and reports either failure or success, with a clamped eCPM under client
 * bidding. The loaded ad is kept in tempPtgRewardVideoAd. showAd maps PtgAdSdk playback callbacks,
 * including reward verification, onto the mediation reward callbacks and then starts playback.
 * isReadyCondition, receiveBidResult and onDestroy work on the same stored ad.
 */
package com.torvalia.gm;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.torvalia.adsdk.lib.PtgAdSdk;
import com.torvalia.adsdk.lib.interf.PtgRewardVideoAd;
import com.torvalia.adsdk.lib.model.AdError;
import com.torvalia.adsdk.lib.provider.PtgAdNative;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class PTGRewardAdapter extends MediationCustomRewardVideoLoader {
    private static final String TAG = "PTGRewardAdapterTag";
    /**
     * Null until a load delivers a non-null ad, and cleared in onDestroy. showAd does nothing
     * while it is null.
     */
    protected PtgRewardVideoAd tempPtgRewardVideoAd;
    protected AdSlot adSlot;

    /**
     * True only when getBiddingType() returns 1. It selects the price-carrying success call in
     * onRewardVideoAdLoad.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }


    /**
     * Submits the isReady check through PTGThreadUtils.runOnThreadPool and blocks for at most 500
     * ms. A timeout, an interruption, an execution failure or a null status all return
     * AD_IS_NOT_READY, and the exception's stack trace is printed.
     */
    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        Future<MediationConstant.AdIsReadyStatus> ret = PTGThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() {

                if (tempPtgRewardVideoAd != null && tempPtgRewardVideoAd.isReady()) {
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
     * The mediation slot is saved at once. The PtgAdSdk request is then built and sent inside a
     * task given to PTGThreadUtils.runOnThreadPool, so this method returns without waiting for the
     * load.
     */
    @Override
    public void load(final Context context, final AdSlot adSlot, final MediationCustomServiceConfig mediationCustomServiceConfig) {
        this.adSlot = adSlot;

        PTGThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                String ptgSlotId = mediationCustomServiceConfig.getADNNetworkSlotId();
                com.torvalia.adsdk.lib.model.AdSlot adSlot4Ptg = new com.torvalia.adsdk.lib.model.AdSlot.Builder()
                        .setPtgSlotId(ptgSlotId)
                        .setAdLoadType(PTGSdkUtils.buildAdLoadType(adSlot))
                        .build();

                PTGLogUtils.d("ptg reward load:" + ptgSlotId);

                PtgAdSdk.get().loadRewardVideoAd(context, adSlot4Ptg, new PtgAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(AdError adError) {
                        // A null error is still reported as a failure, with the fixed code 40000
                        // and the message "no ad", so every onError call reaches callLoadFail.
                        if (adError != null) {
                            PTGLogUtils.d("onNoAD errorCode = " + adError.getErrorCode() + " errorMessage = " + adError.getMessage());
                            callLoadFail(adError.getErrorCode(), adError.getMessage());
                        } else {
                            callLoadFail(40000, "no ad");
                        }
                    }

                    /**
                     * 激励视频加载成功回调
                     */
                    @Override
                    public void onRewardVideoAdLoad(PtgRewardVideoAd ad) {

                        // Only a non-null ad is stored and reported. The ad is stored before
                        // either success call, so isReadyCondition and showAd can find it.
                        if (ad != null) {
                            tempPtgRewardVideoAd = ad;
                            boolean isBidding = isClientBidding();
                            PTGLogUtils.d("onRewardVideoAdLoad, isClientBidding:" + isBidding);
                            if (isBidding) {
                                // A negative eCPM is clamped to 0 before it is reported. For
                                // example, -1.0 becomes 0, and 35.5 passes through unchanged.
                                double ret = ad.getEcpm();
                                if (ret< 0) {
                                    ret = 0;
                                }

                                PTGLogUtils.d("ecpm:" + ret);

                                callLoadSuccess(ret);

                            } else {
                                callLoadSuccess();

                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Destroys and clears the stored ad on the calling thread, after the base class has been
     * notified.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        PTGLogUtils.d("onDestroy");
        if (tempPtgRewardVideoAd != null) {
            tempPtgRewardVideoAd.destroy();
            tempPtgRewardVideoAd = null;
        }
    }

    /**
     * The base class is notified first. The stored ad, null if no load has succeeded, is then
     * forwarded with the outcome to PTGBiddingNotice.receiveBidResult.
     */
    @Override
    public void receiveBidResult(boolean win, double winPrice, int lossReason, Map<String, Object> extra) {
        super.receiveBidResult(win, winPrice, lossReason, extra);

        PTGBiddingNotice.receiveBidResult(tempPtgRewardVideoAd, win, winPrice, lossReason, extra);
    }

    /**
     * The listener is installed before showRewardVideoAd, so playback callbacks are forwarded, and
     * each call replaces the previous listener. With no loaded ad, nothing is shown and no
     * callback is raised.
     */
    @Override
    public void showAd(Activity activity) {
        if (tempPtgRewardVideoAd != null) {
            tempPtgRewardVideoAd.setRewardAdInteractionListener(new PtgRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdShow() {
                    /**
                     * 成功展现广告时回调
                     */

                    PTGLogUtils.d("ptg onAdShow");
                    callRewardVideoAdShow();
                }

                @Override
                public void onAdClose() {
                    /**
                     * 广告被关闭时回调
                     */
                    PTGLogUtils.d("ptg onAdClose");
                    callRewardVideoAdClosed();

                }

                @Override
                public void onAdVideoBarClick() {
                    /**
                     * 点击广告时回调
                     */
                    PTGLogUtils.d("ptg onAdVideoBarClick");
                    callRewardVideoAdClick();
                }

                // Both render errors and onVideoError map to the same callRewardVideoError. The
                // PtgAdSdk error details are not passed on.
                @Override
                public void onRenderError(AdError adError) {
                    PTGLogUtils.d("ptg onRenderError");
                    callRewardVideoError();
                }

                @Override
                public void onVideoComplete() {
                    /**
                     * 视频播放结束时回调
                     */
                    PTGLogUtils.d("ptg onVideoComplete");
                    callRewardVideoComplete();
                }

                @Override
                public void onVideoError(int errorCode, String extraMsg) {
                    PTGLogUtils.d("ptg onVideoError");
                    callRewardVideoError();
                }

                @Override
                public void onSkippedVideo() {
                    /**
                     * 执行跳过逻辑时回调
                     */
                    PTGLogUtils.d("ptg onSkippedVideo");
                    callRewardVideoSkippedVideo();
                }

                // Resume, start, pause and progress events are only logged; the mediation layer
                // receives none of them.
                @Override
                public void onVideoResume() {
                    PTGLogUtils.d("ptg onVideoResume");
                }

                @Override
                public void onRewardVerify(final boolean rewardVerify, final Bundle rewardBundle) {
                    /**
                     * 判定达到激励条件时回调
                     * rewardVerify:本次播放是否有效
                     * rewardBundle:奖励数量 "reward_amount"，奖励名称 "reward_name"
                     */
                    PTGLogUtils.d("ptg onRewardVerify");

                    // The reward item reads the bundle each time one of its getters is called. It
                    // returns the captured rewardVerify flag as given.
                    callRewardVideoRewardVerify(new MediationRewardItem() {
                        @Override
                        public boolean rewardVerify() {
                            return rewardVerify;
                        }

                        @Override
                        public float getAmount() {
                            // The integer stored under "reward_amount" is widened to float, so 10
                            // becomes 10.0. With no bundle the amount is 0, and Bundle.getInt also
                            // yields 0 when the key is absent.
                            float amount = 0;
                            if (rewardBundle != null) {
                                amount = rewardBundle.getInt("reward_amount");
                            }
                            return amount;
                        }

                        @Override
                        public String getRewardName() {
                            // The empty name is returned only when the bundle is null. A bundle
                            // without "reward_name" gives the null that Bundle.getString returns.
                            String rewardName = "";
                            if (rewardBundle != null) {
                                rewardName = rewardBundle.getString("reward_name");
                            }
                            return rewardName;
                        }

                        @Override
                        public Map<String, Object> getCustomData() {
                            // No custom data is attached to the reward item.
                            return null;
                        }
                    });
                }

                @Override
                public void onVideoStart() {
                    PTGLogUtils.d("ptg onVideoStart");
                }

                @Override
                public void onVideoPause() {
                    PTGLogUtils.d("ptg onVideoPause");

                }

                @Override
                public void onVideoProgressUpdate(long total, long current) {
                    PTGLogUtils.d("ptg onVideoProgressUpdate");
                }
            });
            tempPtgRewardVideoAd.showRewardVideoAd(activity);
        }
    }
}
