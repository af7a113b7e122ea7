/*
 * Hides the soft keyboard for the window of a Fragment's host activity and logs the result.
 */
package cn.garsano.android.weather.common.util

import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

object KeyboardUtil {
    /**
     * 隐藏键盘
     * Fragment.hideKeyboard()
     */
    fun Fragment.hideKeyboard() {
        // requireActivity throws when the fragment is not attached to an activity.
        val inputmethod: InputMethodManager? =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (inputmethod != null) {
            val view = requireActivity().currentFocus
            // With no focused view, a null token is passed.
            inputmethod.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
        LogUtil.debug("KeyBoardUtil", "hideKeyboard inputmethod=$inputmethod")
    }
}
