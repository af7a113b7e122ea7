package com.bririvan.sdk.ads.ui

import android.content.Intent
import android.view.View
import cn.garsano.android.weather.module.CityPageFixture.Companion.waitUntil
import com.bririvan.sdk.common.proto.DMAdsApi
import com.bririvan.sdk.download.DownloadListener
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class DownloadActivityTest {

    @Test
    fun showsAppInfoAndDownloadsTheApk() {
        val apk = ByteArray(20000) { (it % 251).toByte() }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/demo.apk") { ex ->
            ex.sendResponseHeaders(200, apk.size.toLong()); ex.responseBody.use { it.write(apk) }
        }
        server.start()
        try {
            val ad = DMAdsApi.RTBAdsResponseInfo.Seat.Ad.newBuilder()
                .setAppName("Demo").setAppVersion("1.2").setDeveloper("Dev Co")
                .setAppPrivacy("http://127.0.0.1/privacy")
                .setDownloadUrl("http://127.0.0.1:${server.address.port}/demo.apk").build()
            var saved: File? = null
            DownloadActivity.setAdInfo(ad, object : DownloadListener {
                override fun onDownloadStart(url: String) {}
                override fun onDownloadProgress(percent: Int) {}
                override fun onDownloadFinished(file: File) { saved = file }
                override fun onDownloadFailed(message: String) = throw AssertionError(message)
            })
            val ctx = RuntimeEnvironment.getApplication()
            val activity = Robolectric.buildActivity(DownloadActivity::class.java,
                Intent(ctx, DownloadActivity::class.java)).setup().get()

            assertEquals("Demo", activity.appNameView.text.toString())
            assertEquals("版本号： 1.2", activity.appVersionView.text.toString())
            assertEquals("开发者： Dev Co", activity.developerView.text.toString())
            assertEquals(View.VISIBLE, activity.privacyView.visibility)
            assertEquals(View.GONE, activity.permissionsView.visibility)
            assertEquals(View.GONE, activity.logoView.visibility)

            activity.findViewById<View>(activity.resources.getIdentifier(
                "dm_ads_download_dialog_start", "id", activity.packageName)).performClick()
            assertTrue(activity.isFinishing)
            waitUntil { saved != null }
            assertArrayEquals(apk, saved!!.readBytes())
        } finally {
            server.stop(0)
        }
    }
}
