/*
 * A Runnable that reports a video error to a VideoListener. Any Throwable from the listener is
 * logged as a warning, not rethrown.
 */
package com.xy.sdk;

@SuppressWarnings({"FieldCanBeLocal"})
public final class VideoErrorTask implements Runnable {

    public final VideoListener listener;

    public VideoErrorTask(VideoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            listener.onVideoError();
        } catch (Throwable e) {
            Logging.w(() -> "callOnVideoError", e);
        }
    }
}
