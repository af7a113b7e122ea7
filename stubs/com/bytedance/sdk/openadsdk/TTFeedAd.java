// Stand-in for GroMore/CSJ (Pangle) TTFeedAd: a native ad loaded through TTAdNative.loadFeedAd.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
    /** Video events of an ad whose video the app plays with its own player. */
    interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoStart();

        void reportVideoPause(long playDuration);

        void reportVideoContinue(long playDuration);

        void reportVideoFinish();

        void reportVideoBreak(long playDuration);

        void reportVideoAutoStart();

        void reportVideoStartError(int what, int extra);

        void reportVideoError(long what, int extra, int playDuration);
    }
}
