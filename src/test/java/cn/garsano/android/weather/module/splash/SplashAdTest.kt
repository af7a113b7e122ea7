package cn.garsano.android.weather.module.splash

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.widget.TextView
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.module.app.MainApp
import cn.garsano.android.weather.module.main.view.MainActivity
import cn.garsano.android.weather.module.splash.view.SplashActivity
import cn.garsano.android.weather.network.ServiceCreator
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.WeatherServer
import java.time.Duration

/** The splash ad on the start path: audit switch from the stand-in server, real-phone check, GroMore. */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    private lateinit var server: WeatherServer

    @Before
    fun setUp() {
        TTAdSdk.reset()
        server = WeatherServer().start(0)
        System.setProperty(ServiceCreator.BASE_URL_PROP, server.baseUrl())
        MmkvUtil.setPrivacyAgreed()
        // A phone that can dial counts as a real phone.
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        shadowOf(MainApp.getInstance().packageManager).apply {
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        }
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ServiceCreator.BASE_URL_PROP)
        System.clearProperty(AUDIT_SWITCH)
        TTAdSdk.reset()
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun startedMain(splash: Activity) =
        shadowOf(splash).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name

    @Test
    fun withTheGatesOpenTheAdShowsAndItsCloseLeadsToTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { splash.splashContainer.childCount > 0 }
        val ad = splash.splashContainer.getChildAt(0) as TextView
        assertEquals("Ad", ad.text.toString())
        assertFalse(startedMain(splash))
        ad.performLongClick()
        waitUntil { startedMain(splash) }
    }

    private companion object {
        const val AUDIT_SWITCH = "standin.audit.switch"
    }
}
