// Stand-in for the XY ad SDK public API (com.xy.sdk): VideoListener.
package com.xy.sdk;

public interface VideoListener {
    default void onVideoLoad(VideoController.Metadata metadata) { }

    default void onVideoStart() { }

    default void onVideoPlay() { }

    default void onVideoPause() { }

    default void onVideoEnd() { }

    default void onVideoBreak() { }

    default void onVideoError() { }

    default void onVideoTimeUpdate(double current, double duration) { }

    default void onVideoVolumeChange(double volume, boolean muted) { }
}
