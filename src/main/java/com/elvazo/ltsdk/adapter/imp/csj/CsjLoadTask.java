package com.elvazo.ltsdk.adapter.imp.csj;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.elvazo.ltsdk.adapter.base.interstitial.BaseInterstitialAdapter;
import com.elvazo.ltsdk.adapter.imp.pricing.PriceDefaults;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;

/**
 * CSJ interstitial request of one slot through the CSJ SDK (TTAdSdk, full-screen video) with the
 * concat's ad id; load, show, click and close are relayed as the LTMBZL InterstitialAdapter relays them.
 */
public final class CsjLoadTask extends BaseInterstitialAdapter {
    public TTFullScreenVideoAd interstitialAd;

    public CsjLoadTask(Context context, LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        super(context, slot, config, concat);
    }

    @Override
    public void load() {
        super.load();
        AdSlot slot = new AdSlot.Builder().setCodeId(adSlot.getBuilder().getMediaNetworkAdId()).build();
        TTAdSdk.getAdManager().createAdNative(context).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onLoadFail(code, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                interstitialAd = ad;
                handleBidResult(getEcpm(), "");
            }
        });
    }

    @Override
    public void showAdOnMainThread(Activity activity) {
        if (activity == null || !isReady()) {
            notifyShowFail(0, "activity is null or interstitial ad is not ready");
            return;
        }
        interstitialAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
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
            public void onSkippedVideo() {
            }
        });
        interstitialAd.showFullScreenVideoAd(activity);
    }

    @Override
    public double getEcpm() {
        return PriceDefaults.defaultEcpm();
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null && interstitialAd.getMediationManager().isReady();
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) interstitialAd.getMediationManager().destroy();
    }
}
