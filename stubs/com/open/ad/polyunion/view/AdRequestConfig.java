// Stand-in for the polyunion (Yundong) ad SDK: AdRequestConfig, one load request.
package com.open.ad.polyunion.view;

import android.view.ViewGroup;

public class AdRequestConfig {
    public enum VideoAutoPlayPolicy { ALWAYS, WIFI, NEVER }

    int adType;
    String slotId;
    int widthDp;
    int heightDp;
    long requestTimeOutMillis;
    ViewGroup splashContainer;
    boolean videoVoiceOn;
    int requestCount = 1;
    VideoAutoPlayPolicy videoAutoPlayPolicy = VideoAutoPlayPolicy.WIFI;
    boolean showDownloadConfirmDialog;

    public static class Builder {
        private final AdRequestConfig c = new AdRequestConfig();

        public Builder AdType(int type) { c.adType = type; return this; }

        public Builder slotId(String slotId) { c.slotId = slotId; return this; }

        public Builder widthDp(int w) { c.widthDp = w; return this; }

        public Builder heightDp(int h) { c.heightDp = h; return this; }

        public Builder requestTimeOutMillis(long ms) { c.requestTimeOutMillis = ms; return this; }

        public Builder splashContainer(ViewGroup container) { c.splashContainer = container; return this; }

        public Builder isVideoVoiceOn(boolean on) { c.videoVoiceOn = on; return this; }

        public Builder requestCount(int count) { c.requestCount = count; return this; }

        public Builder videoAutoPlayPolicy(VideoAutoPlayPolicy p) { c.videoAutoPlayPolicy = p; return this; }

        public Builder showDownloadConfirmDialog(boolean show) { c.showDownloadConfirmDialog = show; return this; }

        public AdRequestConfig build() { return c; }
    }
}
