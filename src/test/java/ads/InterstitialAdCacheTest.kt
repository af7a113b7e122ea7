package ads

import android.widget.FrameLayout
import android.widget.TextView
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.module.CityPageFixture
import cn.garsano.android.weather.module.app.MainApp
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen's interstitial (MainActivity.loadGMInterstitialFull / showFullScreenAd) through the cache. */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdCacheTest {
    private lateinit var fixture: CityPageFixture

    @Before
    fun setUp() {
        TTAdSdk.reset()
        MmkvUtil.setPrivacyAgreed()
        MmkvUtil.setAuditResult(true)
        CityPageFixture.installDialer()
        fixture = CityPageFixture()
        MainApp.getInstance().initSDK(fixture.activity)
        fixture.waitUntil { TTAdSdk.isSdkReady() }
    }

    @After
    fun tearDown() {
        fixture.close()
        TTAdSdk.reset()
    }

    private fun content() = fixture.activity.findViewById<FrameLayout>(android.R.id.content)

    private fun adOnTop() = content().getChildAt(content().childCount - 1) as? TextView

    @Test
    fun interstitialLoadsShowsAndClosesThenTheNextComesFromTheCache() {
        val before = content().childCount
        fixture.activity.loadGMInterstitialFull()
        fixture.waitUntil { content().childCount > before }
        assertEquals("Ad", adOnTop()!!.text.toString())
        adOnTop()!!.performClick()
        fixture.waitUntil { content().childCount == before }

        // With no ad of its own (VoiceFragment's case) the screen shows one from the cache: the
        // first call finds it empty and fills it, a later one shows the cached ad.
        fixture.waitUntil {
            fixture.activity.showFullScreenAd(null)
            content().childCount > before
        }
        assertEquals("Ad", adOnTop()!!.text.toString())
    }
}
