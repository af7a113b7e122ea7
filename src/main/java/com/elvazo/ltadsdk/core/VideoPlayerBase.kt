package com.elvazo.ltadsdk.core

import android.view.ViewGroup

/**
 * Abstract player contract. Subclasses supply attaching, the source, playback and teardown. The
 * shared playState and stateListener fields are updated through setPlayState.
 */
abstract class VideoPlayerBase {
    @JvmField var playState: PlayState = PlayState.IdleState
    @JvmField var stateListener: PlayStateListener? = null

    abstract fun attach(root: ViewGroup?, callback: PlayerCallback?)
    abstract fun setSource(videourl: String, mute: Boolean)
    abstract fun setMuted(mute: Boolean)
    abstract val isPlaying: Boolean
    abstract fun play()
    abstract fun pause()
    abstract fun stop()
    abstract fun release()
    abstract fun reset()

    /**
     * The state is stored before the listener is notified, so a listener reading playState sees
     * the new value. With no listener, the method only logs.
     */
    fun setPlayState(state: PlayState) {
        SYLog.log("updatePlayState state=" + state.javaClass.simpleName)
        playState = state
        stateListener?.onStateChanged(playState)
    }
}
