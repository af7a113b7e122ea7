package cn.garsano.android.weather.common.widget.viewpager2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * A FrameLayout holding a horizontal ViewPager2 (which is final), with the pager members the home
 * screen uses.
 */
class CustomerViewPager2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val viewPager2: ViewPager2 = ViewPager2(context).also {
        it.id = generateViewId()
        it.offscreenPageLimit = 1
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    var isUserInputEnabled: Boolean
        get() = viewPager2.isUserInputEnabled
        set(value) {
            viewPager2.isUserInputEnabled = value
        }

    var adapter: RecyclerView.Adapter<*>?
        get() = viewPager2.adapter
        set(value) {
            viewPager2.adapter = value
        }

    val currentItem: Int get() = viewPager2.currentItem

    fun setCurrentItem(item: Int) {
        viewPager2.setCurrentItem(item, false)
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        viewPager2.setCurrentItem(item, smoothScroll)
    }

    fun addPageChangeListener(callback: OnPageChangeCallback) {
        viewPager2.registerOnPageChangeCallback(callback)
    }

    abstract class OnPageChangeCallback : ViewPager2.OnPageChangeCallback()
}
