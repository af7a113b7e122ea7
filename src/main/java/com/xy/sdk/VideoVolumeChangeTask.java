/*
 * A Runnable that passes a volume and mute state, fixed at construction, to a VideoListener's
 * volume-change callback. Any Throwable is logged as a warning.
 */
package com.xy.sdk;

@SuppressWarnings("FieldCanBeLocal")
public final class VideoVolumeChangeTask implements Runnable {

    public final VideoListener listener;
    public final double volume;
    public final boolean muted;

    public VideoVolumeChangeTask(VideoListener listener, double volume, boolean muted) {
        this.listener = listener;
        this.volume = volume;
        this.muted = muted;
    }

    @Override
    public final void run() {
        try {
            listener.onVideoVolumeChange(volume, muted);
        } catch (Throwable e) {
            Logging.w(() -> "callOnVideoVolumeChange", e);
        }
    }
}
