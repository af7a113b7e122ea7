package com.ms.sdk.video.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import cn.garsano.android.weather.module.CityPageFixture.Companion.waitUntil
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class ExoDownloadServiceTest {

    @Test
    fun addDownloadIntentCachesTheVideo() {
        val video = ByteArray(50000) { (it % 199).toByte() }
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ad.mp4") { ex ->
            ex.sendResponseHeaders(200, video.size.toLong()); ex.responseBody.use { it.write(video) }
        }
        server.start()
        try {
            val ctx = RuntimeEnvironment.getApplication()
            // the device is online: its network is validated, as ExoPlayer's network requirement asks
            val cm = ctx.getSystemService(ConnectivityManager::class.java)
            val caps = ShadowNetworkCapabilities.newInstance()
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
            val url = "http://127.0.0.1:${server.address.port}/ad.mp4"
            val intent = DownloadService.buildAddDownloadIntent(ctx, ExoDownloadService::class.java,
                DownloadRequest.Builder(url, Uri.parse(url)).build(), false)
            Robolectric.buildService(ExoDownloadService::class.java, intent).create().startCommand(0, 1)

            val manager = ExoDownloadManager.getInstance().getDownloadManager(ctx)
            waitUntil { manager.downloadIndex.getDownload(url)?.state == Download.STATE_COMPLETED }
            assertEquals(video.size.toLong(), manager.downloadIndex.getDownload(url)!!.bytesDownloaded)
            val cache = ExoDownloadManager.getInstance().getCache(ctx)
            assertEquals(video.size.toLong(), cache.getCachedBytes(url, 0, video.size.toLong()))
        } finally {
            server.stop(0)
        }
    }
}
