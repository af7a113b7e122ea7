package cn.garsano.android.ad.expressAd

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.module.CityPageFixture
import cn.garsano.android.weather.module.app.MainApp
import cn.garsano.android.weather.module.home.view.AddCityPageFragment
import cn.garsano.weather.sy.R
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.mob.MobSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The add-city page's feed ad place (ExpressAdManager + NativeAdFrameLayout) behind the app's gates. */
@RunWith(RobolectricTestRunner::class)
class ExpressAdManagerTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        TTAdSdk.reset()
        MobSDK.submitPolicyGrantResult(true)
        MmkvUtil.setPrivacyAgreed()
        CityPageFixture.installDialer()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun tearDown() = TTAdSdk.reset()

    private fun idle(ms: Long = 4000) {
        repeat((ms / 50).toInt()) {
            CityPageFixture.idle()
            Thread.sleep(2)
        }
    }

    /** Starts the ad SDK the way SplashActivity does once the audit switch is on. */
    private fun startAds(audit: Boolean) {
        MmkvUtil.setAuditResult(audit)
        MainApp.getInstance().initSDK(activity)
        idle(2500)
    }

    private fun openAddCityPage(): NativeAdFrameLayout {
        val page = AddCityPageFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        return page.requireView().findViewById(R.id.adContainer)
    }

    @Test
    fun addCityPageShowsTheFeedAdOfTheSettingsAdapter() {
        startAds(audit = true)
        assertTrue(TTAdSdk.isSdkReady())
        val container = openAddCityPage()
        assertEquals(1, container.childCount)
        assertEquals("Ad", (container.getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun auditSwitchOffKeepsTheAdSdkAndTheAdAway() {
        startAds(audit = false)
        assertFalse(TTAdSdk.isSdkReady())
        assertEquals(0, openAddCityPage().childCount)
    }

    @Test
    fun failingLoadLeavesThePageWithoutAd() {
        // Audit on, but the ad SDK never started: every load fails ("sdk not ready").
        MmkvUtil.setAuditResult(true)
        val container = openAddCityPage()
        assertEquals(0, container.childCount)
        assertFalse(activity.isFinishing)
    }
}
