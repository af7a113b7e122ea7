package cn.garsano.android.weather.news

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The frame of the news feed at the bottom of a city page; its nested list carries it as tag so
 * ParentRecyclerView can hand it the drag.
 */
class NewsFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
