// Stand-in for the Kuaishou (KS) ad SDK: the price and bid notice every KS ad has.
package com.kwad.sdk.api;

public interface KsAd {
    double getECPM();

    void setBidEcpm(int ecpm);
}
