// Stand-in for the meishu SDK's VideoPlayerListener: what a player reports to its video view.
package com.ms.sdk.vplayer;

public interface VideoPlayerListener {
    void onError(int what, String message);

    void onCompletion();

    void onInfo(int what, int extra);

    void onPrepared();

    void onVideoSizeChanged(int width, int height);
}
