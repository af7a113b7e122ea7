/*
 * Blurs a bitmap and sets it as a view's background. The source is shrunk to a tenth of each side
 * and blurred through BlurUtils with 25, and a non-null result is posted to
 * BackgroundSetterAction.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.graphics.Bitmap
import android.view.View

internal class BlurBackgroundTask(
    private val source: Bitmap,
    private val view: View,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        var blurredBitmap: Bitmap? = null
        try {
            // For example, 1080x1920 becomes 108x192. A side under 10 pixels scales to 0, which
            // throws, is logged, and leaves the background unchanged.
            val smallSourceBitmap =
                Bitmap.createScaledBitmap(source, source.width / 10, source.height / 10, false)
            blurredBitmap =  BlurUtils.blur(smallSourceBitmap, 25, false)
            try {
                smallSourceBitmap.recycle()
            } catch (ignored: Throwable) {
            }
        } catch (error: Throwable) {
            SYLog.logException(error)
        }
        SYLog.log("blurredBitmap=" + blurredBitmap)
        if (blurredBitmap != null) {
            val backgroundSetter = BackgroundSetterAction(view, blurredBitmap)
            TaskScheduler2.postDelayed(backgroundSetter, 0)
        }
    }


}
