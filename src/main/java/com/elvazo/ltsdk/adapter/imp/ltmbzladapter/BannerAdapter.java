/*
 * Adapts a network banner ad to BaseBannerAd for client-side bidding. requestAd asks the network
 * SDK for a banner using the slot's media network ad id and hands the result to a
 * BannerLoadListener. The loaded ad sits in bannerAd, which every price and status method reads.
 * showAdOnMainThread attaches a BannerInteractionListener and moves the ad view into the given
 * container, reporting a render failure with code 0 when anything is missing. The start, floor,
 * default and ceiling price getters all return the same PriceDefaults value.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.banner.BaseBannerAd;
import com.elvazo.ltsdk.adapter.imp.pricing.PriceDefaults;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.zl.adsdk.AdSdk;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLBanner;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.AdCode;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlinter.LTMBZLAdNative;
import com.elvazo.ltsdk.utils.ViewUtils;

public final class BannerAdapter extends BaseBannerAd {
    /**
     * Null means no ad is loaded: isReady is then false, isExpired and isDestroy are true, and
     * both price methods return 0.
     */
    public LTMBZLBanner bannerAd;

    public BannerAdapter(Context ctx, LTAdSlot slot, ConfigModel paramsConfig, Config.MediaSiteBean.ConcatListBean concat) {
        super(ctx, slot, paramsConfig, concat);
    }

    @Override
    public boolean isClientBidding() {
        return true;
    }

    /**
     * A profit price from the reporter wins over the ad's own ecpm whenever it is not -1, which
     * this code treats as unset.
     */
    @Override
    public double getEcpm() {
        if (bannerAd == null) {
            return 0;
        }
        if (reporter != null && reporter.getProfitPrice() != -1) {
            return reporter.getProfitPrice();
        }
        return bannerAd.getEcpm();
    }

    @Override
    public boolean isExpired() {
        if (bannerAd == null) {
            return true;
        }
        return !bannerAd.isValid();
    }

    /**
     * Takes the higher of the reported price and the ad's raw ecpm. For example, a profit price of
     * 3.0 with an ad ecpm of 5.0 gives getEcpm 3.0 but getMaxEcpm 5.0.
     */
    @Override
    public double getMaxEcpm() {
        if (bannerAd == null) {
            return 0;
        }
        return Math.max(getEcpm(), bannerAd.getEcpm());
    }

    @Override
    public double getStartEcpm() {
        return PriceDefaults.defaultEcpm();
    }

    @Override
    public double getFloorEcpm() {
        return PriceDefaults.defaultEcpm();
    }

    @Override
    public double getDefaultEcpm() {
        return PriceDefaults.defaultEcpm();
    }

    @Override
    public double getCeilEcpm() {
        return PriceDefaults.defaultEcpm();
    }

    @Override
    public boolean isDestroy() {
        if (bannerAd == null) {
            return true;
        }
        return !bannerAd.isValid();
    }

    @Override
    public boolean isReady() {
        if (bannerAd == null) {
            return false;
        }
        return bannerAd.isValid();
    }

    /**
     * Exceptions from the network ad during destroy are swallowed, and bannerAd keeps its
     * reference afterwards.
     */
    @Override
    public void destroy() {
        if (bannerAd != null) {
            try {
                bannerAd.destroy();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void setBidToken(String token) {

    }

    @Override
    public void reportBiddingSuccess(double secondPrice, double highestPrice) {

    }

    @Override
    public void reportBiddingLoss(double highestPrice, String lossReason) {

    }

    @Override
    public void showAdOnMainThread(ViewGroup viewGroup) {
        if (viewGroup == null) {
            this.notifyRenderFail(0, "viewGroup is null");
            return;
        }
        if (bannerAd == null || !bannerAd.isValid()) {
            this.notifyRenderFail(0, "banner ad is null or invalid");
            return;
        }

        // The listener is attached before the view is fetched, so show, click and close callbacks
        // reach this adapter from the first display.
        bannerAd.setAdInteractionListener(new BannerInteractionListener(this));
        final View adView = bannerAd.getAdView();
        if (adView == null) {
            this.notifyRenderFail(0, "banner ad view is null");
            return;
        }

        // Detaching first lets a view that still has another parent be added here, because
        // Android's addView throws for a child that already has a parent.
        ViewUtils.removeFromParent(adView);
        viewGroup.addView(adView);
    }

    @Override
    public void requestAd() {
        // The base request step runs before the null checks, so it happens even when the load then
        // fails at once.
        super.requestAd();
        if (context == null || adSlot == null) {
            this.onLoadFail(0, "load fail, " +
                    "context = null or slot = null");
            return;
        }

        // A new native loader is created on every request.
        final LTMBZLAdNative adNative = AdSdk.getAdManager().createAdNative(context);
        AdCode adCode = new AdCode.Builder()
                .setCodeId(adSlot.getBuilder().getMediaNetworkAdId())
                .build();
        adNative.loadBannerAd(adCode, new BannerLoadListener(this));
    }
}
