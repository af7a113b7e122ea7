package display

import android.content.Context

/**
 * Size helper for ad templates.
 */
object AdTemplate {
    /** dp to whole pixels at the context's density (rounded); a null context counts density 1. */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return (dp * density + 0.5f).toInt()
    }
}
