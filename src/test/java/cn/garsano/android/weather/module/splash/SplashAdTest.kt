package cn.garsano.android.weather.module.splash

import android.app.Activity
import android.widget.TextView
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.module.CityPageFixture.Companion.installDialer
import cn.garsano.android.weather.module.CityPageFixture.Companion.waitUntil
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
        installDialer()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ServiceCreator.BASE_URL_PROP)
        System.clearProperty(AUDIT_SWITCH)
        TTAdSdk.reset()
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
