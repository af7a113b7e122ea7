/*
 * Wraps a platform MediaPlayer behind VideoPlayerBase, keeping a play state beside it and running
 * a once-per-second progress report on a main-thread handler. setSource resets the player and
 * loads a URL, preparing at once if asked. play then either prepares and sets playWhenPrepared so
 * the prepared listener starts playback, or starts directly. Each start posts progressTask and
 * each pause, stop, completion, error or release removes it. attach puts a PlayerHost in a
 * container, and VideoSurfaceListener hands its surface to the player. Most calls catch and log
 * their own failures instead of throwing.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.Surface
import android.view.ViewGroup
import android.widget.FrameLayout

internal class MediaPlayerController(private val context: Context) : VideoPlayerBase() {
    /**
     * Replaced by initMediaPlayer at construction and after a failed setSource, so every new
     * instance gets its listeners from setupListeners.
     */
    lateinit var mediaPlayer: MediaPlayer
    /**
     * Set only by VideoSurfaceListener when a surface texture becomes available.
     */
    var surface: Surface? = null
    private val handler = Handler(Looper.getMainLooper(), Handler.Callback { false })
    // Reports playback progress and reschedules itself on the next whole second
    private val progressTask = object : Runnable {
        override fun run() {
            try {
                if (mediaPlayer.isPlaying) {
                    val pos = mediaPlayer.currentPosition.toLong()
                    stateListener?.onProgress(0, pos)
                }
                val now = SystemClock.uptimeMillis()
                // Rounds up to the next whole second: at now=12345 the next run is
                // 1000-345+12345=13000, and at exactly 13000 it is 14000.
                val next = 1000L - now % 1000L + now
                handler.postAtTime(this, next)
            } catch (t: Throwable) {
                SYLog.logException(t)
            }
        }
    }
    /**
     * Set by play() while the player is not yet prepared, and cleared by the prepared listener
     * just before it starts playback.
     */
    var playWhenPrepared: Boolean = false
    var videoView: PlayerHost? = null
    var surfaceListener: SurfaceTextureListenerBase? = null
    var playUrl: String = ""
    override var videoTag: String = ""
    /**
     * Read once at construction; setMuted(false) restores this ratio, so later system volume
     * changes are not picked up.
     */
    private var volume: Float = 0f
    /**
     * True only during the retrying call, so a second failure does not recurse again.
     */
    private var retrying = false

    init {
        val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        initMediaPlayer()
        volume = getVolumeRatio()
    }

    override fun setSource(source: String, prepare: Boolean) {
        SYLog.log("setDataSource mstate=${playState}， threadName=${Thread.currentThread().name}")
        runCatching {
            // A used player has to be reset before setDataSource; the surface is detached here and
            // only VideoSurfaceListener sets one again.
            if (playState != PlayState.IdleState) {
                mediaPlayer.reset()
                mediaPlayer.setSurface(null)
                setupListeners()
            }
            playUrl = source
            setPlayState(PlayState.IdleState)
            SYLog.log("视频播放链接 ${videoTag}, prepare=${prepare}, thread=${Thread.currentThread().name}")
            mediaPlayer.setDataSource(source)
            if (prepare) {
                // Without prepare the state stays Idle, and a later play() starts the preparation.
                playState = PlayState.PreparingState
                mediaPlayer.prepareAsync()
            }
        }.onFailure {
            SYLog.logException(it)
            SYLog.log("MediaPlayer设置数据失败，重新初始化")
            // After an error listener has released the player, reset above throws, so this path is
            // what builds a usable player again.
            mediaPlayer.release()
            initMediaPlayer()
            // One retry on the fresh player; a source that fails again is left to the next call.
            if (!retrying) {
                retrying = true
                setSource(source, prepare)
                retrying = false
            }
        }
    }

    /**
     * Releases the player and detaches the player view from its parent.
     */
    override fun release() {
        runCatching {
            setPlayState(PlayState.ReleasedState)
            mediaPlayer.release()
            handler.removeCallbacks(progressTask)
            videoView?.let { view ->
                if (view.parent is ViewGroup) (view.parent as ViewGroup).removeView(view)
            }
        }.onFailure { SYLog.logException(it) }
    }

    override fun pause() {
        runCatching {
            // Does nothing unless playing, so pausing while still preparing leaves
            // playWhenPrepared set and playback still starts once prepared.
            if (!mediaPlayer.isPlaying) return
            setPlayState(PlayState.PausedState)
            mediaPlayer.pause()
            handler.removeCallbacks(progressTask)
        }.onFailure { SYLog.logException(it) }
    }

    override fun play() {
        runCatching {
            SYLog.log("play playUrl=${playUrl}, isPlaying=${mediaPlayer.isPlaying}, state=${playState}")
            if (playUrl.isEmpty()) return
            if (mediaPlayer.isPlaying) return
            // Idle and Stopped need a new prepare, Preparing only needs the flag, and every other
            // state goes to the direct start below.
            if (playState == PlayState.IdleState || playState == PlayState.StoppedState) {
                playWhenPrepared = true
                mediaPlayer.prepareAsync()
            } else if (playState == PlayState.PreparingState) {
                playWhenPrepared = true
            } else {
                if (mediaPlayer.isPlaying) return
                setPlayState(PlayState.PlayingState)
                mediaPlayer.start()
                handler.post(progressTask)
            }
        }.onFailure { SYLog.logException(it) }
    }

    override fun reset() {
        runCatching {
            // Resumes only from PausedState; in any other state it does nothing.
            if (playState != PlayState.PausedState) return
            setPlayState(PlayState.PlayingState)
            mediaPlayer.start()
            handler.post(progressTask)
        }.onFailure { SYLog.logException(it) }
    }

    /**
     * Stops only while playing, and a later play() then prepares again from StoppedState.
     */
    override fun stop() {
        runCatching {
            if (!mediaPlayer.isPlaying) return
            setPlayState(PlayState.StoppedState)
            mediaPlayer.stop()
            handler.removeCallbacks(progressTask)
        }.onFailure { SYLog.logException(it) }
    }

    private fun getVolumeRatio(): Float {
        return runCatching {
            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
            val cur = audio.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
            // With stream volume 6 of a maximum 15 the ratio is 0.4; any thrown failure gives full
            // volume 1.
            cur / max
        }.getOrElse { SYLog.logException(it); 1f }
    }

    fun initMediaPlayer() {
        mediaPlayer = MediaPlayer()
        setupListeners()
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
    }

    fun setupListeners() {
        mediaPlayer.setScreenOnWhilePlaying(true)
        mediaPlayer.setOnCompletionListener {
            SYLog.log("setOnCompletionListener")
            setPlayState(PlayState.CompletedState)
            handler.removeCallbacks(progressTask)
        }
        // Marks the error, reports it, then releases the player. Returning true tells MediaPlayer
        // the error is handled, so the completion listener is not called for it.
        mediaPlayer.setOnErrorListener { mp, what, extra ->
            runCatching {
                setPlayState(PlayState.ErrorState)
                SYLog.logDebug("videoplayer error what=${what}, extra=${extra}")
                stateListener?.onError(what, extra.toString())
                runCatching {
                    setPlayState(PlayState.ReleasedState)
                    mediaPlayer.release()
                    handler.removeCallbacks(progressTask)
                }.onFailure { SYLog.logException(it) }
            }.onFailure { SYLog.logException(it) }
            true
        }
        mediaPlayer.setOnInfoListener { mp, what, extra ->
            SYLog.log("what=${what}, extra=${extra}")
            // Buffering start and end are handed to TaskScheduler2 with no delay, not handled
            // inline here.
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                    TaskScheduler2.postDelayed(BufferingStartTask(this), 0L)
                }

                MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                    TaskScheduler2.postDelayed(PlayCallbackAction(this), 0L)
                }
            }
            true
        }
        mediaPlayer.setOnBufferingUpdateListener { _, _ -> }
        mediaPlayer.setOnVideoSizeChangedListener { mp, width, height ->
            runCatching {
                SYLog.log("width=${width}, height=${height}")
                videoView?.let {
                    SYLog.log("setVideoSize width=${width}, height=${height}")
                    it.videoWidth = width
                    it.videoHeight = height
                    it.requestLayout()
                }
            }.onFailure { SYLog.logException(it) }
        }
        mediaPlayer.setOnPreparedListener {
            runCatching {
                SYLog.log("setOnPreparedListener mPlayWhenPrepared=${playWhenPrepared}")
                setPlayState(PlayState.PreparedState)
                // Starts here only when play() asked for it; a setSource with prepare alone leaves
                // the player in PreparedState.
                if (playWhenPrepared) {
                    playWhenPrepared = false
                    setPlayState(PlayState.PlayingState)
                    mediaPlayer.start()
                    handler.post(progressTask)
                }
            }.onFailure { SYLog.logException(it) }
        }
    }

    override fun setMuted(muted: Boolean) {
        runCatching {
            if (muted) {
                mediaPlayer.setVolume(0f, 0f)
            } else {
                // Unmuting restores the volume ratio read at construction, not full volume.
                mediaPlayer.setVolume(volume, volume)
            }
        }.onFailure { SYLog.logException(it) }
    }

    override fun isPlaying(): Boolean {
        // A released or otherwise unusable player reports false, not an exception.
        return runCatching { mediaPlayer.isPlaying }.getOrElse { SYLog.logException(it); false }
    }

    override fun attach(container: ViewGroup?, cb: PlayerHost.PlayerCallback?) {
        // A null container leaves any current view where it is.
        if (container == null) return
        runCatching {
            container.removeAllViews()
            // The view and surface listener are created once and reused across later attach calls.
            if (videoView == null) videoView = PlayerHost(context)
            val vv = videoView ?: return
            if (surfaceListener == null) surfaceListener = VideoSurfaceListener(this)
            vv.setSurfaceTextureListener(surfaceListener)
            vv.setAlign(cb)
            vv.setScaleType(PlayerHost.ScaleType.FIT_CENTER)
            (vv.parent as? ViewGroup)?.removeView(vv)
            val lp = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            lp.gravity = Gravity.CENTER
            container.addView(vv, lp)
        }.onFailure { SYLog.logException(it) }
    }
}
