/*
 * A Runnable that delivers a current time and duration, captured when it is created, to a
 * VideoListener's time-update callback. Any Throwable is logged as a warning.
 */
package com.xy.sdk;

@SuppressWarnings("FieldCanBeLocal")
public final class VideoTimeUpdateTask implements Runnable {

    public final VideoListener listener;
    public final double currentTime;
    public final double duration;

    public VideoTimeUpdateTask(VideoListener listener, double currentTime, double duration) {
        this.listener = listener;
        this.currentTime = currentTime;
        this.duration = duration;
    }

    @Override
    public final void run() {
        try {
            listener.onVideoTimeUpdate(currentTime, duration);
        } catch (Throwable e) {
            Logging.w(() -> "callOnVideoTimeUpdate", e);
        }
    }
}
