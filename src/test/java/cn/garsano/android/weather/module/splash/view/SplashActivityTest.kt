package cn.garsano.android.weather.module.splash.view

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.module.CityPageFixture.Companion.installDialer
import cn.garsano.android.weather.module.CityPageFixture.Companion.waitUntil
import cn.garsano.android.weather.module.app.MainApp
import cn.garsano.android.weather.module.main.view.MainActivity
import cn.garsano.android.weather.network.ServiceCreator
import cn.garsano.weather.sy.R
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.standin.Mediator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import privacy.dialog.PrivacyPermissionDialog
import standin.server.WeatherServer

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private lateinit var server: WeatherServer
    private val app get() = RuntimeEnvironment.getApplication() as MainApp

    @Before
    fun setUp() {
        TTAdSdk.reset()
        System.clearProperty(WeatherServer.AUDIT_SWITCH_PROP)
        server = WeatherServer().start(0)
        System.setProperty(ServiceCreator.BASE_URL_PROP, server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ServiceCreator.BASE_URL_PROP)
        System.clearProperty(WeatherServer.AUDIT_SWITCH_PROP)
        TTAdSdk.reset()
    }

    /** Starts the manifest's launcher activity as the system does. */
    private fun launch(): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    private fun startedMain(splash: SplashActivity): Intent? =
        shadowOf(splash).peekNextStartedActivity()?.takeIf { it.component?.className == MainActivity::class.java.name }

    @Test
    fun agreeLeadsThroughAuditToHomeTab() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog() as PrivacyPermissionDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<android.view.View>(R.id.tv_next).performClick()
        waitUntil { startedMain(splash) != null }

        assertTrue(MmkvUtil.isPrivacyAgreed())
        assertEquals(true, splash.viewModel.auditResult.value)
        assertTrue(MmkvUtil.isAuditPassed())
        // Robolectric has no dialer: not a real phone, so no ad SDK
        assertFalse(TTAdSdk.isSdkReady())
        val main = Robolectric.buildActivity(MainActivity::class.java, startedMain(splash)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // the weather tab's home is the start screen (with no city yet it opens add-city above it)
        assertNotNull(main.navController.getBackStackEntry(R.id.homeFragment))
        assertTrue(main.findViewById<android.view.View>(R.id.tab_weather).isSelected)
    }

    @Test
    fun exitStillReachesMainWithoutSdks() {
        val splash = launch()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_exit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(startedMain(splash))
        assertFalse(MmkvUtil.isPrivacyAgreed())
        assertTrue(MmkvUtil.isPrivacyExit())
        // neither the audit request nor the SDK start ran
        assertNull(splash.viewModel.auditResult.value)
        assertTrue(app.oaId.isEmpty())
    }

    @Test
    fun storedConsentSkipsDialog() {
        MmkvUtil.setPrivacyAgreed()
        val splash = launch()
        assertNull(ShadowDialog.getLatestDialog())
        waitUntil { startedMain(splash) != null }
        assertEquals(true, splash.viewModel.auditResult.value)
    }

    @Test
    fun auditOffMeansNoAdSdk() {
        installDialer()
        System.setProperty(WeatherServer.AUDIT_SWITCH_PROP, "0")
        MmkvUtil.setPrivacyAgreed()
        val splash = launch()
        waitUntil { startedMain(splash) != null }
        assertEquals(false, splash.viewModel.auditResult.value)
        assertFalse(MmkvUtil.isAuditPassed())
        assertFalse(TTAdSdk.isSdkReady())
    }

    @Test
    fun serverErrorMeansNoAdSdk() {
        installDialer()
        server.stop()
        MmkvUtil.setPrivacyAgreed()
        MmkvUtil.setAuditResult(true) // an earlier start had passed
        val splash = launch()
        waitUntil { startedMain(splash) != null }
        assertEquals(false, splash.viewModel.auditResult.value)
        assertFalse(MmkvUtil.isAuditPassed())
        assertFalse(TTAdSdk.isSdkReady())
    }

    /** GroMore's settings as shipped, with [adn] alone in the splash waterfall (as its server config could send). */
    private fun splashFromOnly(adn: String) {
        val settings = app.assets.open(Mediator.SETTINGS_ASSET).use { JSONObject(String(it.readBytes())) }
        val splashSlot = settings.getJSONObject("slots").getJSONObject("SPLASH_AD_CODE_ID")
        val adns = splashSlot.getJSONArray("adns")
        splashSlot.put("adns", JSONArray((0 until adns.length()).map { adns.getJSONObject(it) }.filter { it.getString("adn") == adn }))
        val mediator = Mediator::class.java.getDeclaredConstructor(Context::class.java, JSONObject::class.java)
            .apply { isAccessible = true }.newInstance(app, settings)
        Mediator::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, mediator)
    }

    @Test
    fun withTheGatesOpenTheYouTuiSplashShowsAndItsCloseLeadsToTheMainScreen() {
        installDialer()
        MmkvUtil.setPrivacyAgreed()
        splashFromOnly("yt")
        val splash = launch()
        waitUntil { splash.splashContainer.childCount > 0 }
        val ad = splash.splashContainer.getChildAt(0) as TextView
        assertEquals("Ad", ad.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        // the app heard onSplashAdShow
        assertEquals(true, GMSplashActivity::class.java.getDeclaredMethod("getAdShowing").apply { isAccessible = true }.invoke(splash))
        assertNull(startedMain(splash))
        ad.performLongClick()
        waitUntil { startedMain(splash) != null }
    }
}
