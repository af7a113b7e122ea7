package cn.garsano.android.weather.common.util

import android.content.Context
import androidx.core.content.ContextCompat

object ColorUtil {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)
}
