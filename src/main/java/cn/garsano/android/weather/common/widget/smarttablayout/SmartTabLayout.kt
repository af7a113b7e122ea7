package cn.garsano.android.weather.common.widget.smarttablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A row of tab titles for a ViewPager: one title per page (the adapter's page titles), the
 * current page's title highlighted; clicking a title shows its page.
 */
class SmartTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val strip = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var viewPager: ViewPager? = null

    var selectedColor: Int = Color.parseColor("#1E88E5")
    var normalColor: Int = Color.parseColor("#888888")

    init {
        isHorizontalScrollBarEnabled = false
        addView(strip, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setViewPager(pager: ViewPager?) {
        strip.removeAllViews()
        viewPager = pager
        val adapter = pager?.adapter ?: return
        for (i in 0 until adapter.count) {
            val tab = TextView(context).apply {
                text = adapter.getPageTitle(i)
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                val pad = (16 * resources.displayMetrics.density).toInt()
                setPadding(pad, 0, pad, 0)
                setOnClickListener { pager.currentItem = i }
            }
            strip.addView(tab, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        select(pager.currentItem)
    }

    private fun select(position: Int) {
        for (i in 0 until strip.childCount) {
            (strip.getChildAt(i) as TextView).setTextColor(if (i == position) selectedColor else normalColor)
        }
    }
}
