package cn.garsano.android.ad.custom.yundong

import android.content.Context

object Util {
    /**
     * Screen size in dp as [width, height]; a null context gives [0, 0].
     */
    @JvmStatic
    fun getScreenSizeInDP(context: Context?): IntArray {
        val metrics = context?.resources?.displayMetrics ?: return intArrayOf(0, 0)
        return intArrayOf(
            (metrics.widthPixels / metrics.density).toInt(),
            (metrics.heightPixels / metrics.density).toInt()
        )
    }
}
