// Stand-in for the XY ad SDK public API (com.xy.sdk): FeedAd (express); its view is the placeholder, rendered right after load.
package com.xy.sdk;

import android.app.Activity;
import android.view.View;

import standin.ad.Placeholder;

public class FeedAd extends StandInAd {
    private View view;

    public FeedAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    @Override
    protected void onPlaceholderLoaded() {
        view = Placeholder.view(activity, events(), false);
        if (listener != null) listener.onRendered();
    }

    public View getView() {
        return view;
    }
}
