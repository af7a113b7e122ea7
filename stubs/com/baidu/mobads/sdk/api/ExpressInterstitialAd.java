// Stand-in for the Baidu Mobads SDK's ExpressInterstitialAd: a load answers with the placeholder ad
// (an empty place id fails); show puts it over the activity and reports exposure, click and close.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

import standin.ad.Placeholder;

public class ExpressInterstitialAd extends BaiduAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        super(adPlaceId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        Placeholder.answer(() -> {
            if (listener == null) return;
            if (Placeholder.noSlot(adPlaceId)) {
                listener.onNoAd(Placeholder.NO_AD, "no ad: empty ad place id");
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        if (!ready || listener == null) return;
        ready = false;
        Placeholder.showOver(activity, new Placeholder.Events() {
            @Override public void shown() { listener.onADExposed(); }

            @Override public void clicked() { listener.onAdClick(); }

            @Override public void closed() { listener.onAdClose(); }
        });
    }
}
