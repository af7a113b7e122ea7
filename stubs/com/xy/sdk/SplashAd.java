// Stand-in for the XY ad SDK public API (com.xy.sdk): SplashAd.
package com.xy.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import standin.ad.Placeholder;

public class SplashAd extends StandInAd {
    public SplashAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void show(ViewGroup container) {
        if (!loaded || container == null) return;
        loaded = false;
        Placeholder.showSplash(container, events());
    }
}
