// Stand-in for the polyunion (Yundong) ad SDK: AdView (splash and interstitial). Setting the listener starts the load,
// which answers with the placeholder ad (an empty slot id fails); showSplashAd puts it in the
// request's splash container, showInterstialAd over the activity.
package com.open.ad.polyunion.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.open.ad.polyunion.bean.CAdInfo;
import com.open.ad.polyunion.listener.AdViewListener;
import com.open.ad.polyunion.newedition.contract.InitSDKListener;

import standin.ad.Placeholder;

public class AdView {
    private final AdRequestConfig config;
    private AdViewListener listener;
    private boolean ready;

    public AdView(Context context, AdRequestConfig config) {
        this.config = config;
    }

    public static void initSDK(Application app, InitSDKConfig config, InitSDKListener listener) {
        Placeholder.answer(() -> {
            if (config == null || Placeholder.noSlot(config.appId)) listener.initializeFail();
            else listener.initializeSucceed();
        });
    }

    public static String getSDKVersion() {
        return "4.3.2";
    }

    public void setListener(AdViewListener listener) {
        this.listener = listener;
        Placeholder.answer(() -> {
            if (Placeholder.noSlot(config.slotId)) {
                listener.onAdFailed("no ad: empty slot id");
                return;
            }
            ready = true;
            listener.onAdReady(Placeholder.ECPM);
        });
    }

    private Placeholder.Events events(boolean splash) {
        return new Placeholder.Events() {
            @Override public void shown() { listener.onAdShow(new CAdInfo()); }

            @Override public void clicked() { listener.onAdClick(); }

            @Override public void closed() { listener.onAdDismissed(splash ? "skip" : "close"); }
        };
    }

    public void showSplashAd() {
        if (!ready || config.splashContainer == null) return;
        ready = false;
        Placeholder.showSplash(config.splashContainer, events(true));
    }

    public void showInterstialAd(Activity activity) {
        if (!ready || activity == null) return;
        ready = false;
        Placeholder.showOver(activity, events(false));
    }

    public void onDestroyAd() {
        ready = false;
    }
}
