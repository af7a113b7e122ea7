package com.elvazo.ltsdk.core.by.downloads

import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.garsano.android.weather.module.CityPageFixture.Companion.waitUntil
import cn.garsano.weather.sy.R
import com.elvazo.ltsdk.core.by.core.model.AdModel
import com.elvazo.ltsdk.core.by.core.model.LTAdDownloadInfModel
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class AriaDownloadServiceTest {
    private val apk = ByteArray(300_000) { (it % 251).toByte() }
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/app.apk") { ex ->
            ex.sendResponseHeaders(200, apk.size.toLong()); ex.responseBody.use { it.write(apk) }
        }
        // Sends part of the file, pauses long enough for a progress update, then drops the connection.
        createContext("/broken.apk") { ex ->
            ex.sendResponseHeaders(200, 0)
            ex.responseBody.write(apk, 0, 100_000); ex.responseBody.flush()
            Thread.sleep(1200)
            ex.responseBody.write(apk, 100_000, 100_000); ex.responseBody.flush()
            throw java.io.IOException("connection lost")
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /** Starts the service on an ad whose app is [file] on the local server; gives its URL. */
    private fun startDownload(file: String): String {
        val app = RuntimeEnvironment.getApplication()
        val url = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}/$file"
        val model = AdModel().apply {
            downloadUrl = url; this.url = url.replace(file, "landing.html")
            downloadInfo = LTAdDownloadInfModel().apply { name = "晴雨天气"; size = apk.size.toLong() }
        }
        Robolectric.buildService(AriaDownloadService::class.java,
            Intent(app, AriaDownloadService::class.java).putExtra("download_ad_model", model)).create().startCommand(0, 1)
        return url
    }

    @Test
    fun downloadsTheAdsAppWithNotificationAndInstalls() {
        val app = RuntimeEnvironment.getApplication()
        val url = startDownload("app.apk")

        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertArrayEquals(apk, File(AdDownloadViews.getCachedApkPath(app, url)).readBytes())
        assertEquals("application/vnd.android.package-archive", started.type)
        val n = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val view = n.contentView.apply(app, FrameLayout(app))
        assertEquals("应用下载成功，点击安装", view.findViewById<TextView>(R.id.tv_mncl_tips).text.toString())
    }

    @Test
    fun downloadCutOffMidwayShowsTheFailureMessage() {
        val app = RuntimeEnvironment.getApplication()
        startDownload("broken.apk")

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun tips() = manager.allNotifications.singleOrNull()?.contentView?.apply(app, FrameLayout(app))
            ?.findViewById<TextView>(R.id.tv_mncl_tips)
        waitUntil { tips()?.text?.toString() == "应用下载失败，请稍后重试" }
        assertEquals(View.VISIBLE, tips()!!.visibility)
    }
}
