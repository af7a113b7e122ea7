package com.elvazo.ltadsdk.core

/**
 * Callable object that forwards each call to the controller listener's onPlayCallback.
 */
class PlayCallbackAction(private val controller: MediaPlayerController) : () -> Unit {
    override operator fun invoke() {
        controller.stateListener?.onPlayCallback()
    }
}
