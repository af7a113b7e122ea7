/*
 * A Runnable that tells a VideoListener the video broke off. Any Throwable from the listener is
 * logged as a warning, not rethrown.
 */
package com.xy.sdk;

@SuppressWarnings({"FieldCanBeLocal"})
public final class VideoBreakTask implements Runnable {

    public final VideoListener listener;

    public VideoBreakTask(VideoListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            listener.onVideoBreak();
        } catch (Throwable e) {
            Logging.w(() -> "callOnVideoBreak", e);
        }
    }
}
