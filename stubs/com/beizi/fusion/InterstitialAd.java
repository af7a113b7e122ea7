// Stand-in for the Beizi ad SDK's InterstitialAd: a load answers with the placeholder ad (an empty
// slot id fails); showAd puts it over the activity and reports shown, clicked and closed.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;

import standin.ad.Placeholder;

public class InterstitialAd {
    private final String adId;
    private final InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String adId, InterstitialAdListener listener, long timeout, int type) {
        this.adId = adId;
        this.listener = listener;
    }

    public void setAdVersion(int version) {
    }

    public void loadAd() {
        Placeholder.answer(() -> {
            if (Placeholder.noSlot(adId)) {
                listener.onAdFailed(Placeholder.NO_AD);
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public int getECPM() {
        return loaded ? Placeholder.ECPM : 0;
    }

    public void showAd(Activity activity) {
        if (!loaded) return;
        loaded = false;
        Placeholder.showOver(activity, new Placeholder.Events() {
            @Override public void shown() { listener.onAdShown(); }

            @Override public void clicked() { listener.onAdClick(); }

            @Override public void closed() { listener.onAdClosed(); }
        });
    }

    public void destroy() {
        loaded = false;
    }
}
