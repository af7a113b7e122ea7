package com.elvazo.ltsdk.adapter.imp.csj;

import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.elvazo.ltsdk.adapter.base.splash.SplashAd2;
import com.elvazo.ltsdk.adapter.imp.common.PriceDefaults;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.AppContextHolder;

/**
 * CSJ splash request of one slot through the CSJ SDK (TTAdSdk) with the concat's ad id; load,
 * show, click and close are relayed as the LTMBZL SplashAdapter relays them.
 */
public final class CsjLoader2 extends SplashAd2 {
    public CSJSplashAd splashAd;

    public CsjLoader2(Context context, LTAdSlot slot, ConfigModel config, Config.MediaSiteBean.ConcatListBean concat) {
        super(context, slot, config, concat);
    }

    @Override
    public void loadSplashAd() {
        super.loadSplashAd();
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(slot.getBuilder().getMediaNetworkAdId())
                .setImageAcceptedSize(AppContextHolder.context.getResources().getDisplayMetrics().widthPixels,
                        AppContextHolder.context.getResources().getDisplayMetrics().heightPixels)
                .build();
        TTAdSdk.getAdManager().createAdNative(context).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                reportError(error.getCode(), error.getMsg());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                splashAd = ad;
                reportLoadSuccess(getEcpm(), "");
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                reportError(error.getCode(), error.getMsg());
            }
        }, (int) configModel.getMediaSiteBean().getTimeout());
    }

    @Override
    public void showAdOnMainThread(ViewGroup container) {
        if (container == null || splashAd == null) {
            reportShowError(0, "ad container or splash ad is null");
            return;
        }
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
                notifyExposed();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
                notifyClicked();
            }

            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                notifyDismissed();
            }
        });
        splashAd.showSplashView(container);
    }

    @Override
    public double getEcpm() {
        return splashAd == null ? 0 : PriceDefaults.defaultPrice();
    }

    @Override
    public boolean isReady() {
        return splashAd != null && splashAd.getMediationManager().isReady();
    }

    @Override
    public void destroy() {
        if (splashAd != null) splashAd.getMediationManager().destroy();
    }
}
