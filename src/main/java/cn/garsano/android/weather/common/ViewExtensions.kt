package cn.garsano.android.weather.common

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import cn.garsano.android.weather.common.util.LogUtil

/** Clicks closer together than this count as one. */
private const val CLICK_INTERVAL = 500L

private fun View.navController(): NavController? = try {
    Navigation.findNavController(this)
} catch (e: IllegalStateException) {
    LogUtil.warn("Navigation", "no NavController for $this")
    null
}

/**
 * Navigates by [toId] (an action or a destination) only while [fromId] is the current
 * destination, so a double tap cannot navigate twice.
 */
fun View.navigateTo(fromId: Int, toId: Int, args: Bundle? = null) {
    val controller = navController() ?: return
    if (controller.currentDestination?.id == fromId) {
        controller.navigate(toId, args)
    }
}

@JvmName("navigateView")
fun View.navigate(fromId: Int, toId: Int) = navigateTo(fromId, toId)

fun View.navigateFrom(fromId: Int, actionId: Int) = navigateTo(fromId, actionId)

fun navigate(view: View, fromId: Int, toId: Int) = view.navigateTo(fromId, toId)

/** Pops the back stack of the view's NavController; false if there was nothing to pop. */
fun navigateUp(view: View): Boolean = view.navController()?.navigateUp() ?: false

fun View.goBack() {
    navigateUp(this)
}

/** Click listener that ignores repeated clicks within [CLICK_INTERVAL]. */
private class ThrottledClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < CLICK_INTERVAL) return
        lastClick = now
        action(v)
    }
}

fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.onSingleClick(action: (View) -> Unit) = setOnClickListener(ThrottledClickListener(action))

fun View.setClickListener(listener: (View) -> Unit) = setOnClickListener(ThrottledClickListener(listener))

fun View.setClickAction(action: (View?) -> Unit) = setOnClickListener(ThrottledClickListener(action))

fun View.setOnDebounceClickListener(action: (View) -> Unit) = setOnClickListener(ThrottledClickListener(action))

fun View.setOnSafeClickListener(action: (View) -> Unit) = setOnClickListener(ThrottledClickListener(action))

fun View.setThrottledClick(onClick: (View) -> Unit) = setOnClickListener(ThrottledClickListener(onClick))

/** Short haptic feedback for a tap. */
fun clickFeedback(view: View) {
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

fun View.hideView() {
    visibility = View.GONE
}

/** Detaches [view] from its parent, if any. */
fun removeFromParent(view: View?) {
    (view?.parent as? ViewGroup)?.removeView(view)
}
