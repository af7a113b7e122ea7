// Stand-in for the Kuaishou (KS) ad SDK: its KsInterstitialAd implementation (internal class b); the open dialog is
// kept in the field the adapter reads by reflection.
package com.kwad.components.ad.interstitial;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsPlaceholderAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import standin.ad.Placeholder;

public class b extends KsPlaceholderAd implements KsInterstitialAd {
    private AdInteractionListener listener;
    private d hW;

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        hW = new d(Placeholder.showOver(activity, new Placeholder.Events() {
            @Override public void shown() { if (listener != null) listener.onAdShow(); }

            @Override public void clicked() { if (listener != null) listener.onAdClicked(); }

            @Override public void closed() {
                hW = null;
                if (listener != null) listener.onAdClosed();
            }
        }));
    }
}
