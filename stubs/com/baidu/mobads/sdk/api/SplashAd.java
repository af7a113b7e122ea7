// Stand-in for the Baidu Mobads SDK's SplashAd: a load answers with the placeholder ad (an empty
// place id fails); show puts it in the container and reports present, click and dismiss.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

import standin.ad.Placeholder;

public class SplashAd extends BaiduAd {
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, SplashInteractionListener listener) {
        super(adPlaceId);
        this.listener = listener;
    }

    public void load() {
        Placeholder.answer(() -> {
            if (Placeholder.noSlot(adPlaceId)) {
                listener.onAdFailed("no ad: empty ad place id");
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(ViewGroup container) {
        if (!ready) return;
        ready = false;
        Placeholder.showSplash(container, new Placeholder.Events() {
            @Override public void shown() {
                listener.onAdPresent();
                listener.onAdExposed();
            }

            @Override public void clicked() { listener.onAdClick(); }

            @Override public void closed() { listener.onAdDismissed(); }
        });
    }
}
