package com.elvazo.ltadsdk.adx.ui.activity

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import com.elvazo.ltadsdk.core.AdInfo
import com.elvazo.ltadsdk.core.AdRegistry
import com.elvazo.ltadsdk.core.DpCallback
import com.elvazo.ltadsdk.core.EventTracker
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdxDpActivityTest {
    private val hits = LinkedBlockingQueue<String>()
    private lateinit var server: HttpServer
    private var result: Pair<Boolean, Int>? = null
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            hits.add(ex.requestURI.toString()); ex.sendResponseHeaders(204, -1); ex.close()
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        val ad = AdInfo().apply {
            slotId = "s1"; adId = "a1"; deepLinkUrl = "sydemo://item/1"
            trackUrls = AdInfo.TrackUrls().apply {
                successUrls = listOf("$base/suc?t=__AEVENTTIME__"); failUrls = listOf("$base/fail")
            }
        }
        AdRegistry.putAd(7, ad)
        AdRegistry.callbacks.put(7, DpCallback { ok, code -> result = ok to code })
        EventTracker.getInstance().pending.clear()
    }

    @After
    fun tearDown() = server.stop(0)

    private fun start(dpUrl: String) = Robolectric.buildActivity(AdxDpActivity::class.java,
        Intent(app, AdxDpActivity::class.java).putExtra("get_info_key", 7).putExtra("dp_url", dpUrl)).create()

    @Test
    fun opensDeepLinkAndReportsSuccessWhenUserLeaves() {
        val shop = ComponentName("com.demo.shop", "com.demo.shop.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(shop)
        shadowOf(app.packageManager).addIntentFilterForActivity(shop, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("sydemo")
        })
        val controller = start("sydemo://item/1")
        assertEquals("sydemo://item/1", shadowOf(controller.get()).nextStartedActivity.dataString)
        controller.start().resume().pause().stop()
        assertEquals(true to 1003, result)
        assertTrue(controller.get().isFinishing)
        assertTrue(hits.poll(5, TimeUnit.SECONDS)!!.matches(Regex("/suc\\?t=\\d+")))
        assertTrue(EventTracker.getInstance().pending.any { it.name == "sdk_ad_deep_suc" })
    }

    @Test
    fun unresolvableLinkReportsFailureAndCloses() {
        val activity = start("nothing://here").get()
        assertEquals(false to 1001, result)
        assertTrue(activity.isFinishing)
        assertEquals("/fail", hits.poll(5, TimeUnit.SECONDS))
        assertTrue(EventTracker.getInstance().pending.any { it.name == "sdk_ad_deep_fail" })
    }
}
