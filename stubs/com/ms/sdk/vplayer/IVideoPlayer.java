// Stand-in for the meishu SDK's IVideoPlayer: the player interface its video views drive
// (ExoMediaPlayer implements it).
package com.ms.sdk.vplayer;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

public interface IVideoPlayer {
    void setDataSource(String path, Map<String, String> headers);

    void setDataSource(AssetFileDescriptor fd);

    void setSurface(Surface surface);

    void setDisplay(SurfaceHolder holder);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void reset();

    boolean isPlaying();

    void seekTo(long time);

    void release();

    long getCurrentPosition();

    long getDuration();

    int getBufferedPercentage();

    void setVolume(float left, float right);

    void setLooping(boolean looping);

    void setOptions();

    void setPlayerEventListener(VideoPlayerListener listener);

    void setSpeed(float speed);

    float getSpeed();
}
