package ui.dimen

import android.content.res.Resources
import com.zhpan.indicator.option.IndicatorOptions

object DimensionHelper {
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds to nearest for non-negative values, e.g. 10dp at
        // density 2.625 gives 26.
        return (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f).toInt()
    }

    // Half the given width plus one step of indicator width and gap per index
    fun computeOffset(options: IndicatorOptions, mIndicatorWidth: Float, i: Int): Float {
        return mIndicatorWidth / 2 + (options.getIndicatorWidth() + options.getIndicatorGap()) * i
    }

    fun half(value: Float): Float {
        return value / 2
    }
}
