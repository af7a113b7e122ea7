package cn.garsano.android.weather.common.util

import android.content.Context

object DisplayUtil {
    @JvmStatic
    fun dip2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
