package cn.garsano.android.weather.common.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The animated weather area of the older city page layout. */
class WeatherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
