// Stand-in for the XY ad SDK public API (com.xy.sdk): NativeResponse, a self-render ad's material (the placeholder: title "Ad").
package com.xy.sdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import standin.ad.Placeholder;

public class NativeResponse {
    private final Placeholder.Events events;

    NativeResponse(Placeholder.Events events) {
        this.events = events;
    }

    public String getTitle() { return "Ad"; }

    public String getDescription() { return ""; }

    public String getButtonText() { return ""; }

    public String getIconUrl() { return null; }

    public String getImageUrl() { return null; }

    public int getImageWidth() { return 0; }

    public int getImageHeight() { return 0; }

    public boolean isDownloadAd() { return false; }

    public boolean hasVideo() { return false; }

    public View getVideoView() { return null; }

    public String getAppName() { return null; }

    public String getDeveloper() { return null; }

    public String getAppVersion() { return null; }

    public long getAppSize() { return 0; }

    public String getPrivacyUrl() { return null; }

    public String getPermissionUrl() { return null; }

    public String getAppDescURL() { return null; }

    /** The app's views stand for the ad: shown with the container, clicked on the given views. */
    public void registerViews(ViewGroup container, List<View> clickViews, View closeView) {
        Placeholder.watch(container, clickViews, events);
    }
}
