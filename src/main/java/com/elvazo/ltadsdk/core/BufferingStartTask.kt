/*
 * A callable task that tells the controller's state listener, if one is set, that buffering
 * started.
 */
package com.elvazo.ltadsdk.core

internal class BufferingStartTask(private val controller: MediaPlayerController) : () -> Unit {
    override fun invoke() {
        controller.stateListener?.onBufferingStart()
    }
}
