// Stand-in for UltimateBarX (com.gitee.zackratos:UltimateBarX): the two extension functions the app
// calls — statusBarOnly (status bar colour / fit-window) and addStatusBarTopPadding.
package com.zackratos.ultimatebarx.ultimatebarx

import android.graphics.Color
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity

/** Status bar settings of statusBarOnly. */
class BarConfig {
    /** Content is laid out below the status bar (true) or under it (false). */
    var fitWindow: Boolean = true
    var color: Int = Color.TRANSPARENT
    /** Colour used where light status-bar icons are not available (below API 23). */
    var lvlColor: Int = Color.TRANSPARENT
    val light: Boolean = false
}

/** Colours only the status bar; the navigation bar stays as the theme sets it. */
fun FragmentActivity.statusBarOnly(block: BarConfig.() -> Unit) {
    val config = BarConfig().apply(block)
    WindowCompat.setDecorFitsSystemWindows(window, config.fitWindow)
    window.statusBarColor = if (android.os.Build.VERSION.SDK_INT >= 23) config.color else config.lvlColor
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = config.light
}

/** Adds the status bar's height to the view's top padding. */
fun View.addStatusBarTopPadding() {
    val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
    val height = if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    setPadding(paddingLeft, paddingTop + height, paddingRight, paddingBottom)
}
