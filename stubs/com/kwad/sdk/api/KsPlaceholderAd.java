// Stand-in for the Kuaishou (KS) ad SDK (shared part of its ad classes): the price of the placeholder ad and the
// bid notice.
package com.kwad.sdk.api;

import standin.ad.Placeholder;

public abstract class KsPlaceholderAd implements KsAd {
    @Override
    public double getECPM() {
        return Placeholder.ECPM;
    }

    @Override
    public void setBidEcpm(int ecpm) {
    }
}
