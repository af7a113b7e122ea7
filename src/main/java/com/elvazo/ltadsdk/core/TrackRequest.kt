package com.elvazo.ltadsdk.core

import java.net.HttpURLConnection
import java.net.URL

/**
 * One tracking-URL hit (GET), sent on the io pool. trackType says which event it reports
 * (5 deep-link success, 21 deep-link failure); extras go along as query parameters.
 */
class TrackRequest(val url: String) {
    /** Who sends the hit; named in the log. */
    interface Source {
        val name: String
    }

    var trackType = 0
    var slotId: String? = null
    var adCodeId: String? = null
    var adId: String? = null
    var requestId: String? = null
    val extras = LinkedHashMap<String, String>()
    @Volatile
    var responseCode = 0

    fun putExtras(map: Map<String, String>) {
        extras.putAll(map)
    }

    fun fullUrl(): String {
        if (extras.isEmpty()) return url
        val query = extras.entries.joinToString("&") {
            java.net.URLEncoder.encode(it.key, "UTF-8") + "=" + java.net.URLEncoder.encode(it.value, "UTF-8")
        }
        return url + (if (url.contains('?')) "&" else "?") + query
    }

    fun send(source: Source) {
        if (url.isEmpty()) return
        TaskScheduler2.runInBackground {
            var conn: HttpURLConnection? = null
            try {
                conn = URL(fullUrl()).openConnection() as HttpURLConnection
                conn.connectTimeout = 10_000
                conn.readTimeout = 10_000
                responseCode = conn.responseCode
                SYLog.log("${source.name} track type=$trackType slot=$slotId code=$responseCode")
            } catch (e: Throwable) {
                debugThrowable(e)
            } finally {
                conn?.disconnect()
            }
        }
    }
}

object SuccessTrackSource : TrackRequest.Source {
    override val name = "dp_success"
}

object FailTrackSource : TrackRequest.Source {
    override val name = "dp_fail"
}
