// Stand-in for the Kuaishou (KS) ad SDK: its interstitial dialog (internal class d); dismiss closes the ad.
package com.kwad.components.ad.interstitial;

import android.view.View;

import standin.ad.Placeholder;

public class d {
    private final View view;

    d(View view) {
        this.view = view;
    }

    public void dismiss() {
        Placeholder.close(view);
    }
}
