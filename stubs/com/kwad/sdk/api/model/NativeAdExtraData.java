// Stand-in for the Kuaishou (KS) ad SDK: NativeAdExtraData (live-stream display options).
package com.kwad.sdk.api.model;

public class NativeAdExtraData {
    private int showLiveStatus;
    private int showLiveStyle;

    public NativeAdExtraData setShowLiveStatus(int status) { showLiveStatus = status; return this; }

    public NativeAdExtraData setShowLiveStyle(int style) { showLiveStyle = style; return this; }
}
