/*
 * Converts dp and sp into pixels and reports the screen size in pixels or dp. The size methods
 * accept a null context and then fall back to the system DisplayMetrics through
 * getDisplayMetrics2, while dpToPx returns 0 for null.
 */
package cn.garsano.android.weather.common.util

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

object ScreenUtil {

    /**
     * context 为空时返回0
     */
    fun dpToPx(context: Context?, dp: Int): Int {
        if (context == null) {
            return 0
        }
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * context 为空时使用系统的 DisplayMetrics
     */
    fun Context?.getDisplayMetrics2(): DisplayMetrics {
        return if (this == null) Resources.getSystem().displayMetrics else resources.displayMetrics
    }

    fun dpToPxNonNull(context: Context, dp: Int): Int {
        return dpToPx(context, dp)
    }

    fun getScreenHeightDp(context: Context? = null): Float {
        return context.getDisplayMetrics2().run {
            var density = this.density
            // A density of zero or below is replaced by 1 before dividing; 2400 px at 2.75 gives
            // about 872.7 dp.
            if (density <= 0) density = 1f
            return this.heightPixels / density
        }
    }

    fun getScreenHeightPx(context: Context? = null): Int {
        return context.getDisplayMetrics2().heightPixels
    }

    fun getScreenWidthDp(context: Context? = null): Float {
        return context.getDisplayMetrics2().run {
            var density = this.density
            if (density <= 0) density = 1f
            return this.widthPixels / density
        }
    }

    fun getScreenWidthPx(context: Context? = null): Int {
        return context.getDisplayMetrics2().widthPixels
    }

    fun spToPx(context: Context, sp: Int): Float {
        val scale: Float = context.resources.displayMetrics.scaledDensity
        // The 0.5 is added but nothing truncates it, so 14 sp at scale 3.0 returns 42.5.
        return sp * scale + 0.5f
    }
}
