/*
 * Logs how long the first video frame took after playback started, once for each start.
 */
package com.xy.sdk;

import android.os.SystemClock;

public final class VideoFirstFrameListener implements VideoTextureListener {

    public final NativeVideoController controller;

    public VideoFirstFrameListener(NativeVideoController controller) {
        this.controller = controller;
    }

    /**
     * Called on every texture update. It does nothing unless the controller marks a first frame as
     * pending, and it clears that mark only once the player is playing. deltaMs is -1 without a
     * recorded start time; for example, a start at 1000 and now at 1350 gives 350.
     */
    public final void checkFirstFrame() {
        if (!controller.firstFramePending) {
            return;
        }
        ProgressMediaPlayer mediaPlayer = controller.player;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            controller.firstFramePending = false;
            long now = SystemClock.uptimeMillis();
            long deltaMs = controller.playStartTime > 0 ? now - controller.playStartTime : -1;
            Logging.dDebug("adtalos_video", () -> "VIDEO_FIRST_FRAME deltaMs=" + deltaMs + "ms");
        }
    }

}
