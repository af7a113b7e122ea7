/*
 * Adapts a network interstitial ad to BaseInterstitialAdapter for client-side bidding. load
 * requests an interstitial for the slot's media network ad id, and InterstitialLoadListener stores
 * the result in interstitialAd and reports its price; every price and status method reads that
 * field. showAdOnMainThread checks the activity and the ad, attaches an
 * InterstitialInteractionListener and then shows the ad, reporting a show failure otherwise. The
 * floor, ceiling, start and default prices all return the same PriceDefaults value.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.adapter.base.interstitial.BaseInterstitialAdapter;
import com.elvazo.ltsdk.adapter.imp.pricing.PriceDefaults;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.zl.adsdk.AdSdk;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLInterstitial;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.AdCode;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlinter.LTMBZLAdNative;

public final class InterstitialAdapter extends BaseInterstitialAdapter {
    /**
     * Null until InterstitialLoadListener stores a loaded ad. While it is null, isReady is false,
     * isExpired and isDestroy are true, and both prices are 0.
     */
    public LTMBZLInterstitial interstitialAd;

    public InterstitialAdapter(Context ctx, LTAdSlot slot, ConfigModel paramsConfig, Config.MediaSiteBean.ConcatListBean concat) {
        super(ctx, slot, paramsConfig, concat);
    }

    @Override
    public boolean isClientBidding() {
        return true;
    }

    /**
     * Uses the reporter's profit price whenever it is not -1, which is the unset value here, and
     * the ad's own ecpm otherwise.
     */
    @Override
    public double getEcpm() {
        if (interstitialAd == null) {
            return 0;
        }
        if (reporter != null && reporter.getProfitPrice() != -1) {
            return reporter.getProfitPrice();
        }
        return interstitialAd.getEcpm();
    }

    @Override
    public boolean isExpired() {
        if (interstitialAd == null) {
            return true;
        }
        return !interstitialAd.isValid();
    }

    /**
     * For example, a profit price of 2.0 and an ad ecpm of 4.5 give getEcpm 2.0 and getMaxEcpm
     * 4.5.
     */
    @Override
    public double getMaxEcpm() {
        if (interstitialAd == null) {
            return 0;
        }
        return Math.max(getEcpm(), interstitialAd.getEcpm());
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
        if (interstitialAd == null) {
            return true;
        }
        return !interstitialAd.isValid();
    }

    @Override
    public boolean isReady() {
        if (interstitialAd == null) {
            return false;
        }
        return interstitialAd.isValid();
    }

    /**
     * Any exception from the network ad is swallowed, and the field keeps its reference.
     */
    @Override
    public void destroy() {
        if (interstitialAd != null) {
            try {
                interstitialAd.destroy();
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
    public void load() {
        // The base load step runs before the null checks, so it runs even when loading then fails
        // at once.
        super.load();

        if (context == null || adSlot == null) {
            this.onLoadFail(0, "load fail, " +
                    "context = null or slot = null");
            return;
        }

        final LTMBZLAdNative adNative = AdSdk.getAdManager().createAdNative(context);
        AdCode adCode = new AdCode.Builder()
                .setCodeId(adSlot.getBuilder().getMediaNetworkAdId())
                // 禁音
                .setMute(true)
                .build();
        adNative.loadInterstitialAd(adCode, new InterstitialLoadListener(this));
    }

    @Override
    public void showAdOnMainThread(Activity activity) {
        if (activity == null) {
            this.notifyShowFail(0, "activity is null");
            return;
        }
        if (interstitialAd == null || !interstitialAd.isValid()) {
            this.notifyShowFail(0, "interstitial ad is null or invalid");
            return;
        }

        // Attaching the listener before showAd makes sure the show callback reaches this adapter.
        interstitialAd.setAdInteractionListener(new InterstitialInteractionListener(this));
        interstitialAd.showAd(activity);
    }
}
