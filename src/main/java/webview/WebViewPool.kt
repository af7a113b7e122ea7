package webview

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.os.Looper

import cn.garsano.android.webview.SyWebView

import java.util.Stack

/**
 * To make a fast speed
 */
object WebViewPool {
    /**
     * To contain reuseable webViews
     */
    private val viewPool = Stack<SyWebView>()

    private lateinit var application: Application

    fun obtain(context: Context): SyWebView {
        if (viewPool.isEmpty()) {
            // empty, so new
            return create(context)
        } else {
            // reuse a pooled one
            val view = viewPool.pop()
            (view.context as MutableContextWrapper).baseContext = context
            return view
        }
    }

    private fun create(context: Context) = SyWebView(context)

    /**
     * Need to init before getting instance
     */
    fun init(application: Application) {
        this.application = application
        WebResourceCache.init(application)
        schedulePrefill()
    }

    private fun schedulePrefill() {
        // The pool is filled only while the main message queue is idle, up to 4 views.
        if (viewPool.size < 4) Looper.myQueue().addIdleHandler(::prefillPool)
    }

    private fun prefillPool(): Boolean {
        if (viewPool.size < 4) {
            viewPool.push(create(MutableContextWrapper(application)))
        }
        // Returning true keeps the idle handler registered until the pool holds 4 views.
        return viewPool.size < 4
    }

}
