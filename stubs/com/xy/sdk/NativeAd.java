// Stand-in for the XY ad SDK public API (com.xy.sdk): NativeAd (self-render).
package com.xy.sdk;

import android.app.Activity;

public class NativeAd extends StandInAd {
    private NativeResponse response;

    public NativeAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    @Override
    protected void onPlaceholderLoaded() {
        response = new NativeResponse(events());
    }

    public NativeResponse getResponse() {
        return response;
    }
}
