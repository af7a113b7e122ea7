package cn.garsano.android.weather.module.web

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import cn.garsano.android.webview.SyWebView
import cn.garsano.weather.sy.R
import webview.WebViewPool

/**
 * Shows one web page: extra "url" is loaded, extra "title" is the bar's title until the page
 * names itself. Back goes back in the page's history first, then closes the screen.
 */
class WebActivity : Activity() {

    lateinit var webView: SyWebView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        val titleView = findViewById<TextView>(R.id.detail_title)
        titleView.text = intent.getStringExtra("title").orEmpty()
        findViewById<View>(R.id.detail_start).setOnClickListener { onBackPressed() }
        val progress = findViewById<ProgressBar>(R.id.pbWebProgress)
        webView = WebViewPool.obtain(this)
        if (intent.getStringExtra("title").isNullOrEmpty()) {
            webView.onTitle = { titleView.text = it }
        }
        webView.onProgress = {
            progress.progress = it
            progress.visibility = if (it in 0..99) View.VISIBLE else View.GONE
        }
        findViewById<FrameLayout>(R.id.flWebContainer).addView(
            webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }
}
