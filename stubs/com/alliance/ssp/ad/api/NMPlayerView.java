// Stand-in for the YouTui (Alliance SSP) ad SDK: NMPlayerView, the video view of a native ad.
package com.alliance.ssp.ad.api;

import android.content.Context;
import android.widget.FrameLayout;

public class NMPlayerView extends FrameLayout {
    public NMPlayerView(Context context) {
        super(context);
    }

    public interface VideoViewListener {
        void onVideoLoading();

        void onVideoReady();

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoStop();

        void onVideoCompleted();

        void onVideoError(int code);
    }

    public void setNMApAdNativeVideoviewListener(VideoViewListener listener) {
    }
}
