/*
 * Shows centered text toasts from any thread through one shared Toast. Calls made off the main
 * thread are reposted to a main-looper handler, so the Toast is only touched on the main thread.
 * Each call cancels the current toast, updates its text, duration and gravity, then shows it 50 ms
 * later.
 */
package cn.garsano.android.weather.common.util

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast

import cn.garsano.android.weather.module.app.MainApp

object ToastUtil {
    // 创建一个Handler 用于主线程切换
    private val handler = Handler(Looper.getMainLooper())

    // 单例 Toast变量
    private var toast: Toast? = null

    private fun showCurrentToast() = toast?.show()

    /**
     * 长时间显示Toast
     */
    fun showLong(message: CharSequence) {
        showToastWithDuration(message, Toast.LENGTH_LONG, Gravity.CENTER)
    }

    /**
     * 短时间显示Toast
     */
    fun showShort(message: CharSequence) {
        showToastWithDuration(message, Toast.LENGTH_SHORT, Gravity.CENTER)
    }

    /**
     * 显示Toast的逻辑, 使用单例的Toast
     */
    @Suppress("DEPRECATION")
    private fun showToastWithDuration(
        message: CharSequence,
        duration: Int,
        gravity: Int,
    ) {
        // An empty message shows nothing.
        if (TextUtils.isEmpty(message)) {
            return
        }
        // Without an application context nothing is shown.
        val context = MainApp.application ?: return
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-runs the same method on the main thread, where every check is done again.
            handler.post { showToastWithDuration(message, duration, gravity) }
            return
        }

        // The first message creates the single Toast. Later calls reuse it and only change its
        // text, duration and gravity.
        if (toast == null) {
            toast = Toast.makeText(context, message, duration)
        }

        // Cancelling first makes the new text replace the one on screen instead of waiting behind
        // it.
        toast?.cancel()
        toast?.setText(message)
        toast?.duration = duration
        toast?.setGravity(gravity, 0, 0)

        // 延迟50毫秒后显示
        handler.postDelayed({
            // Several calls within 50 ms each post a show, and all of them show the same Toast
            // with the latest text.
            showCurrentToast()
        }, 50)
    }
}
