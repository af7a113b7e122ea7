/*
 * Shows short, centered custom toasts from any thread, at most one every two seconds. show2
 * throttles on lastShowTime, cancels the previous toast held through a WeakReference, and posts to
 * the main looper when called from another thread. On API 25 and below, the toast's internal
 * handler, found once by reflection in init, is swapped for a wrapper that catches exceptions
 * while messages are handled. If building the custom toast fails, a plain Toast.makeText is shown
 * instead.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import java.lang.ref.WeakReference
import java.lang.reflect.Field

object ToastHelper {

    /**
     * Held weakly so a finished toast and its Context can be collected; cleared on every cancel.
     */
    private var currentToast: WeakReference<Toast>? = null
    private var lastShowTime: Long = 0

    /**
     * Stay null if the lookup in init fails, in which case hookToastHandler finds no Handler and
     * changes nothing.
     */
    private var mTNField: Field? = null
    private var mHandlerField: Field? = null

    init {
        try {
            mTNField = Toast::class.java.getDeclaredField("mTN")
            mTNField?.isAccessible = true

            mHandlerField = mTNField?.type?.getDeclaredField("mHandler")
            mHandlerField?.isAccessible = true
        } catch (th: Throwable) {
            // 处理反射获取字段失败的情况
        }
    }

    fun show2(context: Context, message: String) {
        try {
            val currentTime = System.currentTimeMillis()
            // Example: calls at 1000 ms and 2500 ms give a gap of 1500 < 2000, so the second is
            // dropped, while a call at 3000 ms shows. The time is recorded before showing, so a
            // failed show still starts the window.
            if (currentTime - lastShowTime < 2000) {
                // 两秒内不重复显示
                SYLog.logTagged("AdToast","Toast 显示过于频繁，已忽略")
                return
            }
            lastShowTime = currentTime

            cancelCurrentToast()

            // showToast must run on the main thread, so calls from other threads post a runnable
            // to a new main-looper Handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                showToast(context, message, Toast.LENGTH_SHORT)
            } else {
                Handler(Looper.getMainLooper()).post(
                    ShowToastRunnable(
                        context,
                        message,
                        Toast.LENGTH_SHORT
                    )
                )
            }
        } catch (th: Throwable) {
        }
    }

    private class ShowToastRunnable(
        private val context: Context,
        private val message: String,
        private val duration: Int
    ) : Runnable {

        override fun run() {
            showToast(context, message, duration)
        }
    }

    private fun showToast(context: Context, message: String, duration: Int) {
        try {
            val toast = createToast(context, message, duration)
            // The handler swap is applied only on API 25 and below; newer versions show the toast
            // unchanged.
            if (Build.VERSION.SDK_INT <= 25) {
                hookToastHandler(toast)
            }
            toast.show()
            // Stored only after show() succeeds; cancelCurrentToast has already cleared the
            // previous reference.
            currentToast = WeakReference(toast)
        } catch (th: Throwable) {
            SYLog.logTagged("AdToast","显示 Toast 失败: " + th.message)
            // Fallback to a plain system toast with the same text and duration if the custom view
            // or the hook throws.
            try {
                Toast.makeText(context, message, duration).show()
            } catch (th2: Throwable) {
                SYLog.logTagged("AdToast","系统 Toast 也失败: " + th2.message)
            }
        }
    }

    private fun createToast(context: Context, message: String, duration: Int): Toast {
        val toast = Toast(context)
        val textView = TextView(context)
        textView.text = message
        textView.setTextColor(Color.WHITE)
        textView.textSize = 14f
        textView.gravity = Gravity.CENTER

        val screenUtil = ScreenUtil.getInstance()
        textView.setPadding(
            screenUtil.dpToPx(16),
            screenUtil.dpToPx(8),
            screenUtil.dpToPx(16),
            screenUtil.dpToPx(8)
        )

        val background = GradientDrawable()
        // Alpha 220 of 255 gives about 86% opaque black.
        background.setColor(Color.argb(220, 0, 0, 0))
        background.cornerRadius = screenUtil.dpToPx(10f)
        textView.setBackgroundDrawable(background)

        toast.view = textView
        toast.duration = duration
        toast.setGravity(Gravity.CENTER, 0, 0)
        return toast
    }

    private fun hookToastHandler(toast: Toast) {
        try {
            val mTN = mTNField?.get(toast)
            val mHandler = mHandlerField?.get(mTN)
            // Only a real Handler is replaced; the wrapper keeps the original and delegates
            // handleMessage to it.
            if (mHandler is Handler) {
                mHandlerField?.set(mTN, SafeToastHandler(mHandler))
            }
        } catch (th: Throwable) {
            SYLog.logTagged("AdToast","修复 Toast 崩溃失败: " + th.message)
        }
    }

    /**
     * Created on the current thread's looper, which is the main thread because showToast only runs
     * there. If there were no looper, the !! would throw and hookToastHandler would catch it.
     * dispatchMessage wraps the whole dispatch, so exceptions from message callbacks or the
     * original handler are logged instead of propagated.
     */
    private class SafeToastHandler(private val originalHandler: Handler) :
        Handler(Looper.myLooper()!!) {
        override fun dispatchMessage(msg: Message) {
            try {
                super.dispatchMessage(msg)
            } catch (th: Throwable) {
                SYLog.logTagged("AdToast","Toast Handler 分发消息异常: " + th.message)
            }
        }

        /**
         * Messages that carry their own callback are run by super.dispatchMessage and never reach
         * this method.
         */
        override fun handleMessage(msg: Message) {
            try {
                originalHandler.handleMessage(msg)
            } catch (th: Throwable) {
                SYLog.logTagged("AdToast","Toast Handler 处理消息异常: " + th.message)
            }
        }
    }

    private fun cancelCurrentToast() {
        try {
            currentToast?.get()?.cancel()
        } catch (th: Throwable) {
            SYLog.logTagged("AdToast","取消 Toast 失败: " + th.message)
        } finally {
            // Reset in finally so even a failed cancel drops the old reference.
            currentToast = null
        }
    }
}
