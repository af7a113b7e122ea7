// Stand-in for the XY ad SDK public API (com.xy.sdk): InterstitialAd.
package com.xy.sdk;

import android.app.Activity;

import standin.ad.Placeholder;

public class InterstitialAd extends StandInAd {
    public InterstitialAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void show(Activity showOn) {
        if (!loaded || showOn == null) return;
        loaded = false;
        Placeholder.showOver(showOn, events());
    }
}
