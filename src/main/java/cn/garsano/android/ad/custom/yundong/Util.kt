package cn.garsano.android.ad.custom.yundong

import android.content.Context
import cn.garsano.android.weather.common.util.ScreenUtil

object Util {
    /**
     * Screen size in dp as [width, height]; a null context gives [0, 0].
     */
    @JvmStatic
    fun getScreenSizeInDP(context: Context?): IntArray {
        if (context == null) return intArrayOf(0, 0)
        return intArrayOf(ScreenUtil.getScreenWidthDp(context).toInt(), ScreenUtil.getScreenHeightDp(context).toInt())
    }
}
