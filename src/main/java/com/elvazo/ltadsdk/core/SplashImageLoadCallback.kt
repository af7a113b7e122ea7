/*
 * Reacts to a splash image download. On success it marks the SplashView as loaded and shows the
 * splash at once if the view is visible and focused; otherwise it sets showFallback instead. Each
 * outcome then tracks a success or failure event carrying the milliseconds elapsed since
 * startTime.
 */
package com.elvazo.ltadsdk.core

import android.graphics.Bitmap

internal open class SplashImageLoadCallback(private val splashView: SplashView, private val startTime: Long,) : ImageLoader.ImageLoadCallback {
    override fun onImageLoaded(bitmap: Bitmap?) {
        // Elapsed time is taken before any other work, so logging and view checks do not add to
        // it.
        val cost = System.currentTimeMillis() - startTime
        try {
            splashView.isImageLoaded = true
            SYLog.log("splash imageload isShown=${splashView.isShown},attach=${splashView.isAttachedToWindow}, focus=${splashView.hasWindowFocus()}")

            if (splashView.isShown && splashView.hasWindowFocus()) {
                splashView.showSplash()
            } else {
                splashView.showFallback = true
            }
        } catch (t: Throwable) {
            SYLog.logException(t)
            // If updating the view throws, the success event is skipped.
            return
        }

        try {
            splashView.adsBean?.run {
                val params = createEventParams().apply {
                    this.cost = cost
                }
                EventTracker.instance.track("sdk_ad_img_dld_suc", params)
            }
        } catch (t: Throwable) {
        }
    }

    override fun onImageLoadFailed(t: Throwable?) {
        val cost = System.currentTimeMillis() - startTime
        splashView.adsBean?.run {
            try {
                val params = createEventParams().apply {
                    this.cost = cost
                    // The failure event carries the full stack trace, or an empty message when no
                    // throwable is given.
                    msg = t?.stackTraceToString() ?: ""
                }
                EventTracker.instance.track("sdk_ad_img_dld_fail", params)
            } catch (t: Throwable) {
            }
        }
    }

}
