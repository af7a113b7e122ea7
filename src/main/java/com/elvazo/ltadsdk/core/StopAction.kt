/*
 * Stops the video of the given feed ad view when invoked as a no-argument callback.
 */
package com.elvazo.ltadsdk.core

internal class StopAction(private val adView: FeedExpressAdView) : () -> Unit {
    override fun invoke() {
        adView.stopVideo()
    }
}
