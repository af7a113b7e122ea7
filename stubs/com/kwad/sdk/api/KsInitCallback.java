// Stand-in for the Kuaishou (KS) ad SDK: KsInitCallback, the answer to KsAdSDK.start.
package com.kwad.sdk.api;

public interface KsInitCallback {
    void onSuccess();

    void onFail(int code, String msg);
}
