package cn.garsano.android.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import webview.WebResourceCache

/**
 * The app's WebView: JavaScript and DOM storage on, pages open inside it, scripts, styles and
 * images of web pages come through [WebResourceCache], and links with other schemes (tel:,
 * market:, ...) go to the app that handles them. [onTitle] and [onProgress] report the page's
 * title and loading progress to the screen that shows it.
 */
class SyWebView(context: Context) : WebView(context) {

    var onTitle: ((String) -> Unit)? = null
    var onProgress: ((Int) -> Unit)? = null

    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? =
                WebResourceCache.interceptRequest(request) ?: super.shouldInterceptRequest(view, request)

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val uri = request?.url ?: return false
                if (uri.scheme in PAGE_SCHEMES) return false
                openElsewhere(uri)
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                onProgress?.invoke(0)
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (!title.isNullOrBlank()) onTitle?.invoke(title)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                onProgress?.invoke(newProgress)
            }
        }
    }

    private fun openElsewhere(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    companion object {
        private val PAGE_SCHEMES = setOf("http", "https", "file", "about", "data")
    }
}
