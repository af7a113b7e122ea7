/*
 * Receives video playback events that page script in a WebView sends through its
 * JavascriptInterface methods. Each event updates the shared AdPlaybackState flags and, once it is
 * loaded, the VideoMetadata. Start, end and break also fire the response's trackers, and every
 * event is posted to the current listener on the UI thread. The fields are volatile, as these
 * methods run on a WebView thread rather than the UI thread.
 */
package com.xy.sdk;

import android.webkit.JavascriptInterface;

import com.xy.sdk.utils.ThreadUtils;

import org.json.JSONException;

public final class VideoJsBridge {
    public final AdPlaybackState adState;
    /**
     * Null until the first successful callOnVideoLoad; metadata updates are skipped while it is
     * null.
     */
    public volatile VideoMetadata videoState;
    public volatile VideoListener listener;

    public VideoJsBridge(AdPlaybackState adState) {
        this.adState = adState;
    }

    @JavascriptInterface
    public void callOnVideoLoad(String json) {
        // Only the first successful load builds the metadata. If parsing fails it stays null and a
        // later load tries again, and the listener is still notified.
        if (this.videoState == null) {
            try {
                this.videoState = new VideoMetadata(json);
            } catch (JSONException e) {
                Logging.e(() -> "callOnVideoLoad: JSONException", e);
            }

            // Read once into a local so a listener cleared by another thread cannot become null
            // between the check and the post.
            VideoListener listener = this.listener;
            if (listener != null) {
                ThreadUtils.runOnUIThread(new VideoLoadNotifier(this, listener));
            }
        }
    }

    @JavascriptInterface
    public void callOnVideoStart() {
        this.adState.playing = true;
        this.adState.completed = false;

        {
            Response r = this.adState.response;
            if (r != null) {
                r.fireTrackers(r.getTrackers("video_play_begin_trackers"));
            }
        }

        VideoListener listener = this.listener;
        if (listener != null) {
            ThreadUtils.runOnUIThread(new VideoStartNotifier(listener));
        }
    }

    @JavascriptInterface
    public void callOnVideoPause() {
        this.adState.playing = false;
        if (this.videoState != null) {
            this.videoState.playState = 2;
        }

        VideoListener listener = this.listener;
        if (listener != null) {
            ThreadUtils.runOnUIThread(new VideoPauseNotifier(listener));
        }
    }

    @JavascriptInterface
    public void callOnVideoEnd() {
        this.adState.playing = false;
        this.adState.completed = true;
        if (this.videoState != null) {
            this.videoState.playState = 3;

            this.videoState.ended = true;
        }

        {
            Response r = this.adState.response;
            if (r != null) {
                // Passes the metadata as it is, which may be null if no load succeeded.
                r.reportVideoTrackers("video_play_ended_trackers", this.videoState);
            }
        }

        VideoListener listener = this.listener;
        if (listener != null) {
            ThreadUtils.runOnUIThread(new VideoEndNotifier(listener));
        }
    }

    @JavascriptInterface
    public void callOnVideoBreak() {
        this.adState.playing = false;

        {
            Response r = this.adState.response;
            if (r != null) {
                r.reportVideoTrackers("video_play_break_trackers", this.videoState);
            }
        }

        VideoListener listener = this.listener;
        if (listener != null) {
            ThreadUtils.runOnUIThread(new VideoBreakTask(listener));
        }
    }

    @JavascriptInterface
    public void callOnVideoError() {
        this.adState.playing = false;
        if (this.videoState != null) {
            this.videoState.errorState = 2;
        }

        VideoListener listener = this.listener;
        if (listener != null) {
            ThreadUtils.runOnUIThread(new VideoErrorTask(listener));
        }
    }

    /**
     * Clears the error state set by callOnVideoError and marks playback as running again.
     */
    @JavascriptInterface
    public void callOnVideoPlay() {
        this.adState.playing = true;
        this.adState.completed = false;
        if (this.videoState != null) {
            this.videoState.errorState = 0;
        }

        VideoListener listener = this.listener;
        if (listener != null) {
            ThreadUtils.runOnUIThread(new VideoPlayNotifier(listener));
        }
    }

    /**
     * The values are stored only once metadata exists, but the listener receives them in every
     * case.
     */
    @JavascriptInterface
    public void callOnVideoVolumeChange(double volume, boolean muted) {
        if (this.videoState != null) {
            this.videoState.volume = volume;
            this.videoState.muted = muted;
        }

        VideoListener listener = this.listener;
        if (listener != null) {
            ThreadUtils.runOnUIThread(new VideoVolumeChangeTask(listener, volume, muted));
        }
    }

    /**
     * Each time update also marks the ad as playing and not completed, so an update that arrives
     * after callOnVideoEnd clears completed again.
     */
    @JavascriptInterface
    public void callOnVideoTimeUpdate(double time, double duration) {
        this.adState.playing = true;
        this.adState.completed = false;
        if (this.videoState != null) {
            this.videoState.currentTime = time;
        }

        VideoListener listener = this.listener;
        if (listener != null) {
            ThreadUtils.runOnUIThread(new VideoTimeUpdateTask(listener, time, duration));
        }
    }
}
