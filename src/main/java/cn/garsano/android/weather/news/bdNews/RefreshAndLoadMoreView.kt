package cn.garsano.android.weather.news.bdNews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The news page's container that refreshes on pull and loads more at the end. */
class RefreshAndLoadMoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
