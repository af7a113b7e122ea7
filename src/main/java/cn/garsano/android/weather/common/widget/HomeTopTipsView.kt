package cn.garsano.android.weather.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.garsano.weather.sy.R

/** A tip line of the city header (an alert, the typhoon path): icon + text on a dark pill. */
class HomeTopTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val iconView: ImageView = ImageView(context)
    var textView: TextView? = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val pad = (resources.displayMetrics.density * 6).toInt()
        setPadding(pad, pad / 2, pad, pad / 2)
        setBackgroundColor(0x33000000)
        val size = (resources.displayMetrics.density * 18).toInt()
        addView(iconView, LayoutParams(size, size))
        textView!!.setTextColor(Color.WHITE)
        textView!!.textSize = 13f
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setBackgroudNull() {
        background = null
    }

    fun setDesc(desc: String?) {
        textView?.text = desc
    }

    fun setIcon(res: Int) {
        iconView.setImageResource(res)
    }

    /** Collapsed header (1) shows only the icon; open (0) shows the text too. */
    fun updateLayout(perc: Float) {
        textView?.alpha = 1 - perc
    }
}
