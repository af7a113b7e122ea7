package cn.garsano.android.weather.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.garsano.android.weather.model.HourlyWeather

/**
 * The hourly strip: one column per hour (time, icon, temperature, sky; wind and air in detail
 * mode). Collapsed it shows the first 24 hours, expanded every hour given.
 */
class Hour24ItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var hours: List<HourlyWeather> = emptyList()
    private var expanded = false
    private var detailMode = false

    init {
        isHorizontalScrollBarEnabled = false
        addView(row, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun initView(list: List<HourlyWeather>?) = setData(list)

    fun setHourlyData(list: List<HourlyWeather>?) = setData(list)

    fun setData(list: List<HourlyWeather>?) {
        hours = list ?: emptyList()
        render()
    }

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        render()
    }

    fun setDetailMode(detail: Boolean) {
        detailMode = detail
        render()
    }

    private fun render() {
        row.removeAllViews()
        val shown = if (expanded) hours else hours.take(24)
        val pad = (resources.displayMetrics.density * 8).toInt()
        for (h in shown) {
            val column = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                setPadding(pad, pad, pad, pad)
            }
            column.addView(text(h.time))
            column.addView(ImageView(context).apply {
                if (h.icon != 0) setImageResource(h.icon)
                val size = (resources.displayMetrics.density * 24).toInt()
                layoutParams = LinearLayout.LayoutParams(size, size)
            })
            column.addView(text("${h.temp}°"))
            column.addView(text(h.weather))
            if (detailMode) {
                column.addView(text(h.windDirection + " " + h.windSpeed))
                column.addView(text(h.aqiLevel))
            }
            row.addView(column)
        }
    }

    private fun text(s: String) = TextView(context).apply {
        text = s
        setTextColor(Color.WHITE)
        textSize = 12f
        gravity = Gravity.CENTER
    }
}
