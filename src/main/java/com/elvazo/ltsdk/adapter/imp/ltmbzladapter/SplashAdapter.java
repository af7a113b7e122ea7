/*
 * Wraps the network's splash ad. loadSplashAd requests an ad sized to the screen, and
 * SplashLoadListener stores it in splashAd. showAdOnMainThread attaches SplashInteractionListener2
 * and shows the ad in the given container. Pricing, readiness, expiry and destroyed state all
 * follow whether splashAd is set and still valid.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import android.content.Context;
import android.view.ViewGroup;

import com.elvazo.ltsdk.adapter.base.splash.SplashAd2;
import com.elvazo.ltsdk.adapter.imp.common.PriceDefaults;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.zl.adsdk.AdSdk;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLSplash;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.AdCode;
import com.elvazo.ltsdk.utils.AppContextHolder;

public final class SplashAdapter extends SplashAd2 {

    //splash 广告
    public LTMBZLSplash splashAd;

    public SplashAdapter(Context context, LTAdSlot slot, ConfigModel configModel, Config.MediaSiteBean.ConcatListBean concatList) {
        super(context, slot, configModel, concatList);
    }

    @Override
    public final double getProfitPrice() {
        // The larger of getEcpm(), which may hold a bid price, and the ad's own eCPM; 0 when
        // nothing is loaded.
        return splashAd == null ? 0 : Math.max(getEcpm(), splashAd.getEcpm());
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
        if (splashAd != null) {
            try {
                // Exceptions from the network's destroy are swallowed so teardown never propagates
                // them.
                splashAd.destroy();
            } catch (Exception ignore) {}
        }
    }

    @Override
    public final double reportRequest() {
        return PriceDefaults.defaultPrice();
    }

    @Override
    public final double getEcpm() {
        if (splashAd == null) {
            return 0;
        } else if (bidPrice != null && bidPrice.getProfitPrice() != -1) {
            return bidPrice.getProfitPrice();
        } else {
            return splashAd.getEcpm();
        }
    }

    @Override
    public final boolean isDestroy() {
        // True when no ad is loaded or the ad is invalid; isExpired uses the same test.
        return splashAd == null || !splashAd.isValid();
    }

    @Override
    public final boolean isExpired() {
        return splashAd == null || !splashAd.isValid();
    }

    @Override
    public final boolean isReady() {
        return splashAd != null && splashAd.isValid();
    }

    @Override
    public final void loadSplashAd() {
        super.loadSplashAd();
        if (context == null || slot == null) {
            reportError(0, "load fail, context = null or slot = null");
            return;
        }
        // The accepted image size is the full screen in pixels, read from the app-wide context
        // rather than the passed one; on a 1080x2400 display it requests 1080 by 2400.
        final AdCode adid = new AdCode.Builder()
                .setCodeId(slot.getBuilder().getMediaNetworkAdId())
                .setImgAcceptedSize(AppContextHolder.context.getResources().getDisplayMetrics().widthPixels,
                        AppContextHolder.context.getResources().getDisplayMetrics().heightPixels)
                .build();
        AdSdk.getAdManager().createAdNative(context).loadSplashAd(adid,new SplashLoadListener(this));
    }

    @Override
    public void showAdOnMainThread(ViewGroup viewGroup) {
        if (viewGroup == null) {
            reportShowError(0,"ad container is null");
            return;
        }
        // Show failures go through reportShowError rather than reportError, unlike load failures.
        if (splashAd == null || !splashAd.isValid()) {
            reportShowError(0,"splash ad is null or ");
        } else {
            splashAd.setAdInteractionListener(new SplashInteractionListener2(this));
            splashAd.showAd(viewGroup);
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
