/*
 * Wraps the network's reward video ad. loadRewardVideoAd requests an ad for the slot's network ad
 * id, and RewardVideoLoadListener stores the result in rewardVideoAd and reports success.
 * showAdOnMainThread attaches RewardVideoInteractionListener, which forwards playback events back
 * to this adapter. Readiness, expiry and destroyed state are all derived from whether
 * rewardVideoAd is set and still valid.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.adapter.base.rewardvideo.RewardVideoResult;
import com.elvazo.ltsdk.adapter.imp.common.PriceDefaults;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.zl.adsdk.AdSdk;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLRewardVideo;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.AdCode;

public final class RewardVideoAdapter extends RewardVideoResult {

    //rewardVideo 广告
    public LTMBZLRewardVideo rewardVideoAd;

    public RewardVideoAdapter(Context context, LTAdSlot slot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatList) {
        super(context, slot, configModel, concatList);
    }

    @Override
    public final double getProfitPrice() {
        // Same rule as the other adapters: the larger of getEcpm() and the ad's own eCPM, or 0
        // when nothing is loaded.
        return rewardVideoAd == null ? 0 : Math.max(getEcpm(), rewardVideoAd.getEcpm());
    }
    
    @Override
    public final double reportClose() {
        return PriceDefaults.defaultPrice();
    }
 
    @Override
    public final double reportRender() {
        return PriceDefaults.defaultPrice();
    }

    @Override
    public final double reportImpression() {
        return PriceDefaults.defaultPrice();
    }

    @Override
    public final void destroy() {
        // Exceptions thrown by the network's destroy are swallowed, so teardown never propagates
        // them.
        if (rewardVideoAd != null) {
            try {
                rewardVideoAd.destroy();
            } catch (Exception ignore) {}
        }
    }

    @Override
    public final double reportRequest() {
        return PriceDefaults.defaultPrice();
    }

    @Override
    public final double getEcpm() {
        if (rewardVideoAd == null) {
            return 0;
        } else if (bidPrice != null && bidPrice.getProfitPrice() != -1) {
            return bidPrice.getProfitPrice();
        } else {
            return rewardVideoAd.getEcpm();
        }
    }

    @Override
    public final boolean isDestroy() {
        // isDestroy and isExpired use the same condition: no ad, or an ad that is no longer valid.
        return rewardVideoAd == null || !rewardVideoAd.isValid();
    }

    @Override
    public final boolean isExpired() {
        return rewardVideoAd == null || !rewardVideoAd.isValid();
    }

    @Override
    public final boolean isReady() {
        return rewardVideoAd != null && rewardVideoAd.isValid();
    }

    @Override
    public final void loadRewardVideoAd() {
        super.loadRewardVideoAd();
        if (context == null || slot == null) {
            reportError(0, "load fail, context = null or slot = null");
            return;
        }
        // Only the code id is set; no ad count or image size is requested here.
        final AdCode adid = new AdCode.Builder()
                .setCodeId(slot.getBuilder().getMediaNetworkAdId())
                .build();
        AdSdk.getAdManager().createAdNative(context).loadRewardVideoAd(adid, new RewardVideoLoadListener(this));
    }

    @Override
    public void showAdOnMainThread(Activity activity) {
        if (activity == null) {
            reportShowError(0,"activity is null");
            return;
        }
        if (rewardVideoAd == null || !rewardVideoAd.isValid()) {
            reportShowError(0,"reward video ad is null or invalid");
        } else {
            // The listener is attached just before showAd so that events from this showing reach
            // the adapter.
            rewardVideoAd.setAdInteractionListener(new RewardVideoInteractionListener(this));
            rewardVideoAd.showAd(activity);
        }
    }

    @Override
    public final boolean isClientBidding() {
        return true;
    }

    @Override
    public final void reportBiddingLoss(double price, String reason) {
    }

    @Override
    public final void setBidToken(String token) {

    }

    @Override
    public final void reportBiddingSuccess(double myPrice, double win) {

    }
}
