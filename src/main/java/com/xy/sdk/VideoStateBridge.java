/*
 * Passes state callbacks from NativeVideoController to a NativeVideoView. Progress and play
 * changes go on to the view's own callback, and the view's frame size, progress text, play icon
 * and mute icon are updated.
 */
package com.xy.sdk;

import androidx.annotation.NonNull;

import com.xy.sdk.utils.ThreadUtils;

public final class VideoStateBridge implements NativeVideoController.StateCallback {

    public final NativeVideoView view;

    public VideoStateBridge(NativeVideoView view) {
        this.view = view;
    }

    @Override
    public final void dataPrepared(ProgressMediaPlayer player) {
        try {
            // Size errors are swallowed, which leaves the frame at its previous size.
            view.videoFrame.setHeight(player.getVideoHeight());
            view.videoFrame.setWidth(player.getVideoWidth());
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void progress(int curr, int total, @SuppressWarnings({"CanBeFinal"}) @NonNull String text) {

        if (view.stateCallback != null) {
            view.stateCallback.progress(curr, total, text);
        }

        // The text is set on the UI thread, while the external callback above runs on the caller's
        // thread.
        ThreadUtils.runOnUIThread(() -> view.progressText.setText(text));
    }

    @Override
    public final void play(boolean play) {
        if (view.stateCallback != null) {
            view.stateCallback.play(play);
        }
        view.updatePlayIconState(play);
    }

    @Override
    public final void mute(boolean mute) {
        view.muteIcon.setImageResource(mute ? R.drawable.ic_video_mute : R.drawable.ic_video_unmute);
    }
}
