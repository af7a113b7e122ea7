/*
 * Adapts an ExoPlayer instance to IVideoPlayer while also downloading each played URL into a
 * shared cache. The expected order is construct, then initPlayer (creates the player), then
 * setDataSource, then prepareAsync. setDataSource starts the download and builds the media source.
 * prepareAsync hands that source to the player and raises mIsPreparing, so the first READY state
 * is reported as prepared. Later state changes are reported to VideoPlayerListener as numeric info
 * codes: 701 for buffering, 702 for ready and 703 for a completed download. release detaches both
 * the player listener and the download listener.
 */
package com.ms.sdk.video.exonativ;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.video.VideoSize;
import com.ms.sdk.video.download.ExoDownloadManager;
import com.ms.sdk.video.download.ExoDownloadService;
import com.ms.sdk.vplayer.IVideoPlayer;
import com.ms.sdk.vplayer.VideoPlayerListener;

import java.util.Map;

public class ExoMediaPlayer implements IVideoPlayer {
    /**
     * Set by prepareAsync and cleared on the first READY, by reset and by release. It decides
     * whether READY is reported as prepared or as 702.
     */
    private boolean mIsPreparing;
    private ExoPlayer mMediaPlayer;
    private Context mAppContext;
    private static final String TAG = "meishusdk";

    /**
     * May be null; every callback checks it before use.
     */
    public VideoPlayerListener mPlayerEventListener;
    private final ExoMediaSourceHelper mMediaSourceHelper;
    private MediaSource mMediaSource;
    private MyListener myListener;
    /**
     * Registered once with the shared download manager in startDownload and removed in release;
     * null means not registered.
     */
    private DownloadManager.Listener mDownloadListener;

    public ExoMediaPlayer(Context context) {
        // Keeps only an application-level context, so this player never holds an Activity.
        if (context instanceof Application) {
            mAppContext = context;
        } else {
            mAppContext = context.getApplicationContext();
        }
        mMediaSourceHelper = ExoMediaSourceHelper.getInstance(context);
    }

    public void initPlayer() {
        // Minimum and maximum buffer are both 50000 ms, so loading aims to keep about 50 seconds
        // ahead of playback. The playback-start thresholds stay at library defaults.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(50000, 50000, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS, DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS)
                .build();

        mMediaPlayer = new SimpleExoPlayer.Builder(mAppContext).setLoadControl(loadControl).build();
        // Sets play-when-ready, so playback starts as soon as preparation reaches READY unless
        // pause is called first.
        setOptions();
        //监听
        initListener();
    }

    /**
     * 监听
     */
    private void initListener() {
        myListener = new MyListener();
        // Kept in a field so release can remove the same listener instance.
        mMediaPlayer.addListener(myListener);
    }

    class MyListener implements Player.Listener {
        /**
         * 当播放发生错误时调用此回调。
         *
         * @param error The error.
         */
        @Override
        public void onPlayerError(PlaybackException error) {
            // Playback errors are forwarded as code 3 with the exception's message.
            if(mPlayerEventListener != null){
                mPlayerEventListener.onError(3, error.getMessage());
            }
        }

        @Override
        public void onEvents(Player player, Player.Events events) {

        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            if (mPlayerEventListener != null)
                mPlayerEventListener.onVideoSizeChanged(videoSize.width, videoSize.height);

        }

        @Override
        public void onRenderedFirstFrame() {

        }

        @Override
        public void onPlaybackStateChanged(int playbackState) {
            if (mPlayerEventListener == null) return;

            // While preparing, only READY is acted on; BUFFERING and ENDED return without any
            // report.
            if (mIsPreparing) {
                switch (playbackState) {
                    case Player.STATE_READY://初始化好了
                        if (mPlayerEventListener != null) {
                            mPlayerEventListener.onPrepared();
                            mPlayerEventListener.onInfo(3, 0);
                        }
                        mIsPreparing = false;
                        break;
                }
                return;
            }

            // After preparation, BUFFERING at 40% buffered produces onInfo(701, 40). Recovering to
            // READY produces 702 with the current percentage, and IDLE is not reported.
            switch (playbackState) {
                case Player.STATE_READY:
                    mPlayerEventListener.onInfo(702, getBufferedPercentage());
                    break;
                case Player.STATE_BUFFERING:
                    mPlayerEventListener.onInfo(701, getBufferedPercentage());
                    break;
                case Player.STATE_ENDED:
                    mPlayerEventListener.onCompletion();
                    break;
            }


        }
    }


    @Override
    public void setDataSource(String path, Map<String, String> headers) {
        // An empty path reports -1 and leaves mMediaSource unchanged, so prepareAsync reuses any
        // earlier source.
        if (path == null || path.length() == 0) {
            if (mPlayerEventListener != null) {
                mPlayerEventListener.onInfo(-1, 0);
            }
            return;
        }
        // Runs before getMediaSource so the helper has been given the shared cache by then.
        startDownload(path);
        mMediaSource = mMediaSourceHelper.getMediaSource(path, headers);
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
        //no support
    }


    private void startDownload(String cureentUrl){
        if(TextUtils.isEmpty(cureentUrl)){
            return;
        }
        ExoDownloadManager.getInstance().initDownloadManager(mAppContext);
        // The same cache instance is passed to the download manager, so downloads and playback
        // share storage.
        Cache cache = ExoDownloadManager.getInstance().getCache(mAppContext);
        ExoMediaSourceHelper.getInstance(mAppContext).setCache(cache);


        DownloadService.start(mAppContext, ExoDownloadService.class);


        // Registered once per player, and later URLs reuse it. It checks only the download state,
        // so it reacts to every completed download the shared manager reports.
        if (mDownloadListener == null) {
            mDownloadListener = new DownloadManager.Listener() {
            @Override
            public void onInitialized(DownloadManager downloadManager) {

            }

            @Override
            public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) {
                //下载完成，可以走播放
                if(download.state == Download.STATE_COMPLETED && mPlayerEventListener != null){
                    mPlayerEventListener.onInfo(703,0);
                }
            }

            @Override
            public void onDownloadsPausedChanged(DownloadManager downloadManager, boolean downloadsPaused) {

            }
            };
            ExoDownloadManager.getInstance().getDownloadManager(mAppContext).addListener(mDownloadListener);
        }


        // The URL serves as both the download id and its URI, so requesting the same URL again
        // targets the same download entry.
        DownloadRequest downloadRequest = new DownloadRequest
                .Builder(cureentUrl, Uri.parse(cureentUrl))
                .build();

        // The final false sends the request without starting the service in the foreground.
        ExoDownloadService.sendAddDownload(mAppContext, ExoDownloadService.class, downloadRequest, false);
    }


    @Override
    public void setSurface(Surface surface) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setVideoSurface(surface);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            // A null holder clears the video surface.
            setSurface(null);
        } else {
            setSurface(surfaceHolder.getSurface());
        }
    }


    @Override
    public void prepareAsync() {
        // Does nothing if initPlayer was never called or no source was set.
        if (mMediaPlayer != null && mMediaSource != null) {
            mMediaPlayer.setMediaSource(mMediaSource);
            mIsPreparing = true;
            mMediaPlayer.prepare();
        }
    }


    @Override
    public void start() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setPlayWhenReady(true);
        }
    }


    @Override
    public void pause() {
        if (mMediaPlayer != null) {
            mMediaPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    /**
     * Unlike release, this keeps the player and mMediaSource, so a later prepareAsync can replay
     * the same source.
     */
    @Override
    public void reset() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.clearMediaItems();
            mMediaPlayer.setVideoSurface(null);
            mIsPreparing = false;
        }
    }

    @Override
    public boolean isPlaying() {
        if (mMediaPlayer == null) return false;
        int state = mMediaPlayer.getPlaybackState();
        switch (state) {
            case Player.STATE_BUFFERING:
            case Player.STATE_READY:
                // Buffering counts as playing whenever play-when-ready is set.
                return mMediaPlayer.getPlayWhenReady();
            case Player.STATE_IDLE:
            case Player.STATE_ENDED:
            default:
                return false;
        }
    }

    @Override
    public void seekTo(long time) {
        if (mMediaPlayer != null) mMediaPlayer.seekTo(time);
    }

    @Override
    public void release() {
        if (mMediaPlayer != null) {
            // The listener is removed before release so no state callbacks reach the event
            // listener afterwards.
            mMediaPlayer.removeListener(myListener);
            mMediaPlayer.release();
            mMediaPlayer = null;
            mIsPreparing = false;
        }
        if (mDownloadListener != null) {
            // getDownloadManager runs initDownloadManager again, which reapplies the parallel
            // limit before the listener is removed.
            ExoDownloadManager.getInstance().getDownloadManager(mAppContext).removeListener(mDownloadListener);
            mDownloadListener = null;
        }
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 after release or before initPlayer.
        if (mMediaPlayer != null) return mMediaPlayer.getCurrentPosition();
        return 0;
    }

    @Override
    public long getDuration() {
        if (mMediaPlayer != null) return mMediaPlayer.getDuration();
        return 0;
    }

    @Override
    public int getBufferedPercentage() {
        if (mMediaPlayer != null) return mMediaPlayer.getBufferedPercentage();
        return 0;
    }

    @Override
    public void setVolume(float v1, float v2) {
        // Averages both channel values: setVolume(1.0f, 0.0f) sets 0.5.
        if (mMediaPlayer != null) mMediaPlayer.setVolume((v1 + v2) / 2);
    }


    @Override
    public void setLooping(boolean isLooping) {
        if (mMediaPlayer != null) {
            // REPEAT_MODE_ALL repeats the playlist, which here holds a single source.
            mMediaPlayer.setRepeatMode(isLooping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        }
    }

    @Override
    public void setOptions() {
        if (mMediaPlayer != null) {
            //准备好后开始播放
            mMediaPlayer.setPlayWhenReady(true);
        }
    }


    @Override
    public void setPlayerEventListener(VideoPlayerListener listener) {
        mPlayerEventListener = listener;

    }

    @Override
    public void setSpeed(float speed) {
        //no support
    }

    @Override
    public float getSpeed() {
        //no support
        return 0f;
    }


}
