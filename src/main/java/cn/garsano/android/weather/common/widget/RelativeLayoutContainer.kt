package cn.garsano.android.weather.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** Root of the news row. */
class RelativeLayoutContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs)
