// Stand-in for the Kuaishou (KS) ad SDK: KsCustomController, the app's privacy answers.
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadLocation() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public String getOaid() {
        return "";
    }
}
