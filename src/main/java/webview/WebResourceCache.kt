/*
 * Serves WebView subresource requests for scripts, stylesheets and images from an OkHttp disk
 * cache. interceptRequest checks isCacheable, then fetchResponse replays the request through a
 * lazily built client. That client's network interceptor rewrites Cache-Control so stored
 * responses stay fresh for 360 days.
 */
package webview

import android.app.Application
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object WebResourceCache {

    private val cacheDir by lazy { createCacheDir() }

    private lateinit var application: Application

    /**
     * Must run before the first cacheable request: the cache lives in the application's cache dir.
     */
    fun init(application: Application) {
        this.application = application
    }

    private val client by lazy {
        buildClient()
    }

    private fun buildClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .cache(Cache(cacheDir, 600 * 1024 * 1024)) // 设置缓存路径和大小
            .followRedirects(false)
            .followSslRedirects(false)
            .addNetworkInterceptor(createInterceptor()) // 重写cacheControl
            .build()
    }

    private fun createCacheDir(): File =
        File(application.cacheDir, "RobustWebView")

    /**
     * 对于资源文件使用 Cache。
     */
    private fun rewriteCacheControl(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request()).newBuilder().run {
            // Because this runs as a network interceptor, the rewrite applies only to replies from
            // the server, so the 360-day max-age is what the cache stores and later lookups skip
            // the network.
            removeHeader("pragma")
            removeHeader("Cache-Control")
            header("Cache-Control", "max-age=" +
                    TimeUnit.DAYS.toSeconds(360)) // 表明资源缓存时间为 360 天
        }.build()

    /**
     * 创建一个拦截器用于重写http response的cacheControl
     */
    private fun createInterceptor(): Interceptor = Interceptor { rewriteCacheControl(it) }

    private fun fetchResponse(request: WebResourceRequest): WebResourceResponse? {
        // Any failure is printed and ends in null, which leaves the WebView to load the resource
        // itself.
        runCatching {
            val builder = Request.Builder()
                .url(request.url.toString())
                .method(request.method, null)
            request.requestHeaders?.takeIf { it.isNotEmpty() }
                ?.forEach { builder.addHeader(it.key, it.value) }
            val response = client.newCall(builder.build()).execute()
            val statusCode = response.code
            if (statusCode == 200) {
                // The body stream is handed to the WebView unclosed; only non-200 replies are
                // closed below.
                return response.body?.let {
                    WebResourceResponse(
                        response.header("content-type", it.contentType()?.type),
                        it.contentType()?.charset()?.name() ?: "utf-8",
                        it.byteStream()
                    ).apply {
                        setResponseHeaders(
                            response.headers.toMultimap().keys.associateWith { key ->
                                response.header(key).toString()
                            }
                        )
                        setStatusCodeAndReasonPhrase(
                            statusCode, response.message.takeIf { msg ->
                                msg.isNotBlank()
                            } ?: "OK"
                        )
                    }
                }
            }
            response.close()
        }.onFailure {
            it.printStackTrace()
        }
        return null
    }


    fun interceptRequest(request: WebResourceRequest?): WebResourceResponse? {
        // isCacheable returns false for null first, so the non-null assertion only runs on a real
        // request.
        return if (isCacheable(request)) fetchResponse(request!!) else null
    }

    private fun isCacheable(request: WebResourceRequest?): Boolean {
        if (request == null || request.isForMainFrame) return false
        val uri = request.url ?: return false
        if (!"GET".equals(request.method, ignoreCase = true)) return false
        if (uri.scheme == "https" || uri.scheme == "http") {
            uri.toString().run {
                // Matches the end of the full URL, so app.js is cached while app.js?v=2 is not.
                if (endsWith(".js", ignoreCase = true) ||
                    endsWith(".css", ignoreCase = true) ||
                    endsWith(".jpg", ignoreCase = true) ||
                    endsWith(".png", ignoreCase = true) ||
                    endsWith(".webp", ignoreCase = true)
                ) {
                    return true
                }
            }
        }
        return false
    }

}
