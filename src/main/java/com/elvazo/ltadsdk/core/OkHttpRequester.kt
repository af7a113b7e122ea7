/*
 * Sends an HttpRequest through OkHttp and returns an AdPair whose second value is an HttpResponse
 * holding the code, body text, error and start and end times. execute2 builds the OkHttp Request,
 * with headers, URL and a POST or PUT body from createRequestBody, picks a client in selectClient,
 * runs the call synchronously, then reads and, if needed, gunzips the body. Members of Response,
 * ResponseBody, MediaType and RequestBody are reached by reflection, and any throwable goes to
 * buildFailureResponse. startTimeMillis and requestSent are written by execute2 and read by
 * buildFailureResponse. The two client flags must be set before execute2 runs.
 */
package com.elvazo.ltadsdk.core

import android.os.SystemClock
import android.text.TextUtils

import com.elvazo.ltadsdk.api.ad.AdPair

import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

import kotlin.io.NoSuchFileException

import okhttp3.ConnectionPool
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONObject

/**
 * Runs an [HttpRequest] through OkHttp and wraps the outcome in an [AdPair]
 * of (request handled, [HttpResponse]).
 */
class OkHttpRequester {

    /**
     * Elapsed-realtime start of the current execute2 call, used for timing in both success and
     * failure responses; it stays 0 if buildFailureResponse is called before any execute2.
     */
    @JvmField
    var startTimeMillis = 0L

    /**
     * Only execute2 sets this, and only to true, once the Request has been built; for ordinary
     * failures buildFailureResponse returns it as the pair's first value.
     */
    @JvmField
    var requestSent = false

    /**
     * When true, selectClient takes its client from the monitor factory with the request's
     * timeouts, and useTimeoutClient is ignored.
     */
    @JvmField
    var useMonitorClient = false

    /**
     * Only consulted when useMonitorClient is false; it derives a client from the shared one with
     * the request's own timeouts.
     */
    @JvmField
    var useTimeoutClient = false

    fun execute2(request: HttpRequest): AdPair<Boolean, HttpResponse> {
        val okHttpRequest = try {
            // The clock starts before the request is built, so failures while building still
            // report a duration.
            startTimeMillis = SystemClock.elapsedRealtime()
            val b = Request.Builder()
            val headerBuilder = Headers.Builder()
            for ((k, v) in request.headers) {
                headerBuilder.add(k, v)
            }
            b.headers(headerBuilder.build())
            b.url(request.url())

            val method = request.method
            // If createRequestBody returns null, or the method is anything other than POST, PUT or
            // GET, no method is set and the builder keeps its default, GET.
            if (TextUtils.equals(method, "POST")) {
                createRequestBody(request)?.let { b.post(it) }
            } else if (TextUtils.equals(method, "PUT")) {
                createRequestBody(request)?.let { b.put(it) }
            } else if (TextUtils.equals(method, "GET")) {
                b.get()
            }
            val r = b.build()
            // Set only after build() succeeds, so an invalid URL is reported with false as the
            // pair's first value.
            requestSent = true
            r
        } catch (e: Throwable) {
            return buildFailureResponse(request, e)
        }
        var inputStream: InputStream? = null
        var readerInputStream: InputStreamReader? = null
        var reader: BufferedReader? = null
        var okResponse: Response? = null
        return try {
            val client = selectClient(request)

            if (SYLog.enabled) {
                SYLog.log(
                    "okreq use monitor client=${useMonitorClient}，nokc=${useTimeoutClient}, " +
                            "connectTimeout=${request.connectTimeoutMs()}, readTimeout=${request.readTimeoutMs()}， " +
                            "final client ctimeout=${client.connectTimeoutMillis()}, rtimeout=${client.readTimeoutMillis()}, " +
                            "wtimeout=${client.writeTimeoutMillis()}"
                )
            }
            // execute() blocks the calling thread until headers arrive or a timeout from the
            // selected client fires.
            okResponse = client.newCall(okHttpRequest).execute()
            // Response members are reached by reflection
            val clazz = okResponse.javaClass
            val responseCode = clazz.getDeclaredMethod("code").invoke(okResponse)!! as Int
            val body = clazz.getDeclaredMethod("body").invoke(okResponse)

            val responseBody = body as ResponseBody?
            val endTimeMillis = SystemClock.elapsedRealtime()
            try {
                // A failing listener is logged and does not stop the body from being read; OkHttp
                // reports -1 when the length is unknown.
                request.listener?.onProgress(responseCode, responseBody?.contentLength() ?: 0)
            } catch (e: Throwable) {
                SYLog.logException(e)
            }
            if (responseBody != null) {

                val headerMethod = clazz.getDeclaredMethod("header", String::class.java)
                // A missing header becomes an empty string, so the gzip comparison and the later
                // log branch need no null checks.
                val responseSource = headerMethod.invoke(okResponse, "content-encoding") ?: ""

                val byteStreamMethod = ReflectionUtils.findMethod(responseBody.javaClass, "byteStream")
                val responseBodyInputStream = byteStreamMethod.invoke(responseBody)!! as InputStream

                // Only 2xx responses are gunzipped; a 500 with content-encoding gzip is read as
                // raw bytes.
                inputStream = if ("gzip" == responseSource && okResponse.isSuccessful) {
                    GZIPInputStream(responseBodyInputStream)
                } else {
                    responseBodyInputStream
                }
                readerInputStream = InputStreamReader(inputStream)
                reader = BufferedReader(readerInputStream)
                // Reads the whole body into memory as text using the platform default charset.
                val content = reader.readText()
                if (SYLog.enabled) {
                    SYLog.logTagged("SYOkHttpRequestV3x", "<-- $responseCode ${request.url()} (${endTimeMillis - startTimeMillis}ms)")
                    if (TextUtils.isEmpty(responseSource.toString())) {
                        SYLog.logTagged("SYOkHttpRequestV3x", "response data no compression")
                    } else {
                        SYLog.logTagged("SYOkHttpRequestV3x", "response data use $responseSource compression")
                    }
                    SYLog.logTagged("SYOkHttpRequestV3x", content)
                    SYLog.logTagged("SYOkHttpRequestV3x", "<-- END HTTP (${content.toByteArray().size}-byte body)")
                }
                // Only the exact value "1" sets the decrypt flag; an absent header gives false.
                val xEnc = headerMethod.invoke(okResponse, "X-Ads-Enc") as String?
                val shouldDecrypt = TextUtils.equals(xEnc ?: "", "1")
                AdPair(
                    true,
                    HttpResponse(responseCode, content, null, null, shouldDecrypt, startTimeMillis, endTimeMillis)
                )
            } else {
                // A response without a body still counts as handled, with null content.
                AdPair(
                    true,
                    HttpResponse(responseCode, null, null, null, false, startTimeMillis, endTimeMillis)
                )
            }
        } catch (e: Throwable) {
            // Reflection failures, I/O errors and casting errors from the `!!` lookups all end
            // here.
            return buildFailureResponse(request, e)
        } finally {
            // Each close is separate, so one failure does not skip the rest; closing the Response
            // also releases its connection.
            closeQuietly(inputStream)
            closeQuietly(readerInputStream)
            closeQuietly(reader)
            closeQuietly(okResponse)
        }
    }

    /**
     * Builds an HttpResponse with code 0 and the error, timed from startTimeMillis. Linkage and
     * reflection errors clear OkHttpClientHolder.monitorEnabled and return false as the first
     * value. Any other error returns requestSent.
     */
    fun buildFailureResponse(request: HttpRequest, e: Throwable): AdPair<Boolean, HttpResponse> {
        val endTimeMillis = SystemClock.elapsedRealtime()
        return when (e) {
            is NoSuchFileException, is NoSuchMethodException, is NoSuchMethodError,
            is NoClassDefFoundError, is NoSuchFieldError, is ExceptionInInitializerError -> {
                OkHttpClientHolder.monitorEnabled = false
                if (SYLog.enabled) {
                    SYLog.logException(e)
                }
                AdPair(
                    false,
                    HttpResponse(0, null, e, null, false, startTimeMillis, endTimeMillis)
                )
            }
            else -> {
                if (SYLog.enabled) {
                    // The duration is measured again for the log rather than taken from
                    // endTimeMillis.
                    val respTime = (SystemClock.elapsedRealtime() - startTimeMillis)
                    SYLog.logTagged("SYOkHttpRequestV3x", "<-- 请求失败 ${request.url()} (${respTime}ms)")
                    SYLog.logTagged("SYOkHttpRequestV3x", e.stackTraceToString())
                    SYLog.logTagged("SYOkHttpRequestV3x", "<-- END HTTP (0-byte body)")
                }
                AdPair(
                    requestSent,
                    HttpResponse(0, null, e, null, false, startTimeMillis, endTimeMillis)
                )
            }
        }
    }

    /**
     * Skips null, and logs close errors instead of throwing, so the finally block in execute2 can
     * close everything.
     */
    private fun closeQuietly(c: Closeable?) {
        try {
            c?.close()
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
    }

    /**
     * Example: with a connect timeout of 3000 and a read timeout of 8000, the timeout client gets
     * connect 3000 and read and write 8000. newBuilder keeps the shared client's connection pool.
     */
    private fun selectClient(request: HttpRequest): OkHttpClient = when {
        useMonitorClient -> OkHttpClientHolder.monitorFactory.create(
            request.connectTimeoutMs(),
            request.readTimeoutMs()
        )
        useTimeoutClient -> {
            val ct = request.connectTimeoutMs()
            val rt = request.readTimeoutMs()
            sharedClient().newBuilder()
                .connectTimeout(ct, TimeUnit.MILLISECONDS)
                .readTimeout(rt, TimeUnit.MILLISECONDS)
                .writeTimeout(rt, TimeUnit.MILLISECONDS)
                .build()
        }
        else -> sharedClient()
    }

    /**
     * Creates the shared client on first use and stores it in OkHttpClientHolder. It has a
     * 5-second connect timeout, 20-second read and write timeouts, a pool that keeps up to 10 idle
     * connections for 5 minutes, and no retry after connection failures.
     */
    private fun sharedClient(): OkHttpClient {
        if (OkHttpClientHolder.sharedClient == null) {
            OkHttpClientHolder.sharedClient = OkHttpClient.Builder()
                .connectTimeout(5L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .apply {
                    connectionPool(ConnectionPool(10, 5L, TimeUnit.MINUTES))
                    retryOnConnectionFailure(false)
                }
                .build()
        }
        return OkHttpClientHolder.sharedClient!!
    }

    /**
     * The body comes from the first case that applies: a raw body, then params as JSON when the
     * content type is the literal "json", then a form encoding. The request's contentType falls
     * back to the Content-Type header. Example: params {a="x y", b=1} become "a=x+y&b=1".
     */
    fun createRequestBody(request: HttpRequest): RequestBody? {
        var contentType = request.contentType
        if (TextUtils.isEmpty(contentType)) {
            contentType = request.headers["Content-Type"]
        }

        if (SYLog.enabled) {
            SYLog.logTagged("SYOkHttpRequestV3x", "contentType=$contentType")
        }

        val rawBody = request.body
        if (rawBody != null) {
            return createTextBody(parseMediaType(contentType), rawBody, request.encrypt)
        }

        val params = request.params
        if (TextUtils.equals(contentType, "json")) {
            return createTextBody(parseMediaType("application/json; charset=utf-8"), JSONObject(params).toString(), request.encrypt)
        }

        val body = params.map { (k, v) ->
            "${URLEncoder.encode(k, "UTF-8")}=${URLEncoder.encode(v.toString(), "UTF-8")}"
        }.joinToString("&")
        return createTextBody(parseMediaType("application/x-www-form-urlencoded"), body, request.encrypt)
    }

    @Throws(IOException::class)
    fun createTextBody(
        mediaType: MediaType?,
        content: String,
        encrypt: Boolean,
    ): RequestBody? {
        // Here encrypt means gzip compression. use() closes the GZIP stream, which writes its
        // trailer before toByteArray reads the buffer. A null result leaves execute2 without a
        // body.
        return if (encrypt) {
            // gzip the payload before sending
            val baos = ByteArrayOutputStream()
            GZIPOutputStream(baos).use { go ->
                go.write(content.toByteArray(Charsets.UTF_8))
            }
            createBytesBody(mediaType, baos.toByteArray())
        } else {
            try {
                RequestBody::class.java.getMethod("create", MediaType::class.java, String::class.java)
                    .invoke(null, mediaType, content)!! as RequestBody
            } catch (e: Throwable) {
                SYLog.logException(e)
                null
            }
        }
    }

    /**
     * Calls the static parse by reflection; a null result fails the `!!` and, like any other
     * error, is logged and returned as null.
     */
    fun parseMediaType(string: String?): MediaType? {
        return try {
            MediaType::class.java.getMethod("parse", String::class.java)
                .invoke(null, string)!! as MediaType
        } catch (e: Throwable) {
            SYLog.logException(e)
            null
        }
    }

    /**
     * Same reflective pattern as createTextBody, using the byte-array create overload, and returns
     * null on any failure.
     */
    fun createBytesBody(mediaType: MediaType?, bytes: ByteArray): RequestBody? {
        return try {
            RequestBody::class.java.getMethod("create", MediaType::class.java, ByteArray::class.java)
                .invoke(null, mediaType, bytes)!! as RequestBody
        } catch (e: Throwable) {
            SYLog.logException(e)
            null
        }
    }

}
