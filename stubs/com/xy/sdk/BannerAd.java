// Stand-in for the XY ad SDK public API (com.xy.sdk): BannerAd; its view is the placeholder.
package com.xy.sdk;

import android.app.Activity;
import android.view.View;

import standin.ad.Placeholder;

public class BannerAd extends StandInAd {
    private View view;

    public BannerAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public View getView() {
        if (!loaded && view == null) return null;
        if (view == null) view = Placeholder.view(activity, events(), false);
        return view;
    }
}
