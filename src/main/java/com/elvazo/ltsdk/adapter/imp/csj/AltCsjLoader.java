package com.elvazo.ltsdk.adapter.imp.csj;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoResult;
import com.elvazo.ltsdk.adapter.imp.common.PriceDefaults;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * CSJ reward video request of one slot through the CSJ SDK (TTAdSdk) with the concat's ad id; load,
 * show, click, close and reward are relayed as the LTMBZL RewardVideoAdapter relays them.
 */
public final class AltCsjLoader extends RewardVideoResult {
    public TTRewardVideoAd rewardVideoAd;

    public AltCsjLoader(Context context, LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        super(context, slot, config, concat);
    }

    @Override
    public void loadRewardVideoAd() {
        super.loadRewardVideoAd();
        AdSlot adSlot = new AdSlot.Builder().setCodeId(slot.getBuilder().getMediaNetworkAdId()).build();
        TTAdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                reportError(code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                rewardVideoAd = ad;
                reportLoadSuccess(getEcpm(), "");
            }
        });
    }

    @Override
    public void showAdOnMainThread(Activity activity) {
        if (activity == null || !isReady()) {
            reportShowError(0, "activity is null or reward video ad is not ready");
            return;
        }
        rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                notifyShown();
            }

            @Override
            public void onAdVideoBarClick() {
                notifyClicked();
            }

            @Override
            public void onAdClose() {
                notifyClosed();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError() {
                reportShowError(0, "video error");
            }

            @Override
            public void onSkippedVideo() {
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                if (isRewardValid) notifyRewarded();
            }
        });
        rewardVideoAd.showRewardVideoAd(activity);
    }

    @Override
    public double getEcpm() {
        return PriceDefaults.defaultPrice();
    }

    @Override
    public boolean isReady() {
        return rewardVideoAd != null && rewardVideoAd.getMediationManager().isReady();
    }

    @Override
    public void destroy() {
        if (rewardVideoAd != null) rewardVideoAd.getMediationManager().destroy();
    }
}
