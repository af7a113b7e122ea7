/*
 * Handles a splash image download and also applies the decoded bitmap to the SplashAdItem's image
 * ad. View updates are posted to the view's queue rather than run inline. Success and failure both
 * track an event with the milliseconds elapsed since startTime.
 */
package com.elvazo.ltadsdk.core

import android.graphics.Bitmap

internal open class SplashImageLoadTask(private val splashView: SplashView,
                                        private val startTime: Long,
                                        private val imageTask: SplashAdItem) : ImageLoader.ImageLoadCallback {
    override fun onImageLoaded(bitmap: Bitmap?) {
        splashView.isImageLoaded = true
        val cost = System.currentTimeMillis() - startTime
        SYLog.log("splash imageload isShown=${splashView.isShown},attach=${splashView.isAttachedToWindow}, focus=${splashView.hasWindowFocus()}")
        // When the view is not attached, the bitmap is kept in pendingBitmap rather than applied.
        if (splashView.isAttachedToWindow) {
            splashView.post {
                splashView.applyImage(imageTask.imageAd, bitmap)
            }
        } else {
            splashView.pendingBitmap = bitmap
        }
        // The show decision is separate from the attach branch. A visible, focused view therefore
        // gets both tasks, with the show queued after the image task.
        if (splashView.isShown && splashView.hasWindowFocus()) {
            splashView.post {
                splashView.showSplash()
            }
        } else {
            splashView.showFallback = true
        }
        splashView.adsBean?.run {
            try {
                val params = createEventParams().apply {
                    this.cost = cost
                }
                EventTracker.instance.track("sdk_ad_img_dld_suc", params)
            } catch (t: Throwable) {
            }
        }
    }

    /**
     * The failure event records the elapsed time and the stack trace, or an empty message when no
     * throwable is given.
     */
    override fun onImageLoadFailed(t: Throwable?) {
        val cost = System.currentTimeMillis() - startTime
        splashView.adsBean?.run {
            try {
                val params = createEventParams().apply {
                    this.cost = cost
                    msg = t?.stackTraceToString() ?: ""
                }
                EventTracker.instance.track("sdk_ad_img_dld_fail", params)
            } catch (t: Throwable) {
            }
        }
    }


}
