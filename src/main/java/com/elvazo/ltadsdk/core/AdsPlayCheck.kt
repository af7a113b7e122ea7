/*
 * Shows the ad view's fallback unless its ad bean is valid and the view reports it is playable.
 */
package com.elvazo.ltadsdk.core

internal class AdsPlayCheck(private val adView: FeedExpressAdView) : () -> Unit {
    override fun invoke() {
        val ok = adView.adsBean?.isValid() == true &&
            adView.isPlayable()
        if (!ok) {
            adView.showFallback()
        }
    }
}
