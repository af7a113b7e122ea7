package cn.garsano.android.ad.custom

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import cn.garsano.android.ad.custom.kuaishou.KsCustomerNative
import cn.garsano.android.ad.custom.yundong.YDNativeLoader
import cn.garsano.android.weather.module.CityPageFixture.Companion.waitUntil
import cn.synovan.adapter.cjmobile.CJFeedLoader
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.bytedance.sdk.openadsdk.standin.AdnEvents
import com.bytedance.sdk.openadsdk.standin.Mediator
import com.elvazo.gromoreadapter.LTAdGroMoreDrawLoader
import com.mob.MobSDK
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** GroMore (stand-in) runs the custom adapters named in assets/gromore_settings.json. */
@RunWith(RobolectricTestRunner::class)
class GroMoreMediationTest {
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        TTAdSdk.reset()
        MobSDK.submitPolicyGrantResult(true)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = FrameLayout(activity).also { activity.setContentView(it) }
        TTAdSdk.init(activity, TTAdConfig.Builder().appId("5001").appName("weather_sy").build(),
            object : TTAdSdk.InitCallback {
                override fun success() { events += "init" }
                override fun fail(code: Int, msg: String?) { events += "init fail $code" }
            })
        waitUntil { "init" in events }
    }

    @After
    fun tearDown() = TTAdSdk.reset()

    private fun slot(codeId: String) = AdSlot.Builder().setCodeId(codeId).setImageAcceptedSize(1080, 0).build()

    /** Drives a network's feed adapter as GroMore does; its ads are returned, a failure lands in events. */
    private fun loadFeed(loader: MediationCustomNativeLoader, adn: String, slotId: String): List<MediationCustomNativeAd> {
        val ads = mutableListOf<MediationCustomNativeAd>()
        val config = MediationCustomServiceConfig(adn, slotId, 0, "{}")
        loader.attach(object : AdnEvents {
            override fun onLoadSuccess(price: Double) {}
            override fun onNativeLoadSuccess(list: MutableList<out MediationCustomNativeAd>?) { ads += list!! }
            override fun onLoadFail(code: Int, msg: String?) { events += "fail $code" }
            override fun onEvent(name: String?, arg: Any?) {}
        }, config, true)
        loader.load(activity, slot("102270426"), config)
        return ads
    }

    @Test
    fun splashComesFromTheFirstAdapterAndReportsClickAndClose() {
        var splash: CSJSplashAd? = null
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot("SPLASH_AD_CODE_ID"),
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd?) { events += "loaded" }
                override fun onSplashLoadFail(error: CSJAdError?) { events += "fail ${error?.code}" }
                override fun onSplashRenderSuccess(ad: CSJSplashAd?) { splash = ad }
                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) { events += "render fail" }
            }, 3000)
        waitUntil { splash != null }
        // The first network of the waterfall (MobTech, a bidding slot) won.
        assertEquals("mob", splash!!.mediationManager.bestEcpm.sdkName)
        splash!!.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) { events += "show" }
            override fun onSplashAdClick(ad: CSJSplashAd?) { events += "click" }
            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) { events += "close" }
        })
        splash!!.showSplashView(container)
        waitUntil { "show" in events }
        val placeholder = container.getChildAt(0) as TextView
        assertEquals("Ad", placeholder.text.toString())
        placeholder.performClick()
        assertEquals(listOf("init", "loaded", "show", "click", "close"), events)
    }

    @Test
    fun feedAndInterstitialComeFromTheSettingsAdapters() {
        var feed: List<TTFeedAd>? = null
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(slot("102270426"), object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) { events += "feed error $code" }
            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>) { feed = ads }
        })
        waitUntil { feed != null }
        assertEquals("cj", feed!![0].source)

        var full: TTFullScreenVideoAd? = null
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot("INTERSTITIAL_FULL_AD_CODE_ID"),
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) { events += "full error $code" }
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {}
                override fun onFullScreenVideoCached() {}
                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) { full = ad }
            })
        waitUntil { full != null }
        full!!.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdShow() { events += "show" }
            override fun onAdVideoBarClick() { events += "click" }
            override fun onAdClose() { events += "close" }
            override fun onVideoComplete() {}
            override fun onSkippedVideo() {}
        })
        full!!.showFullScreenVideoAd(activity)
        waitUntil { "show" in events }
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        (content.getChildAt(content.childCount - 1) as TextView).performClick()
        waitUntil { "close" in events }
        assertEquals(listOf("init", "show", "click", "close"), events)
        assertTrue(!full!!.mediationManager.isReady)
    }

    @Test
    fun emptyCodeIdAndEmptyNetworkSlotFail() {
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(slot(""), object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String?) { events += "error $code" }
            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>) { events += "ads" }
        })
        waitUntil { events.size > 1 }
        assertEquals("error 40006", events[1])

        // A network asked for an empty slot answers with an error, which the adapter passes on.
        loadFeed(CJFeedLoader(), "cj", "")
        waitUntil { events.size > 2 }
        assertEquals("fail ${Const.LOAD_ERROR}", events[2])
    }

    @Test
    fun youTuiReportsItsInitToGroMore() {
        waitUntil(5000) { Mediator.get(activity).initLoader("yt")!!.isInit }
    }

    @Test
    fun yundongFeedGivesItsExpressViewAsAViewGroup() {
        val ads = loadFeed(YDNativeLoader(), "yd", "yd-feed-1")
        waitUntil { ads.isNotEmpty() }
        container.addView(ads[0].expressView)
        assertEquals(listOf("init"), events)
    }

    @Test
    fun ltDrawRenderReachesTheAppOnTheMainThread() {
        waitUntil { Mediator.get(activity).initLoader("lt")!!.isInit }
        val ads = loadFeed(LTAdGroMoreDrawLoader(), "lt", "lt_draw")
        waitUntil { ads.isNotEmpty() }
        var onMain: Boolean? = null
        ads[0].setEvents(object : MediationCustomNativeAd.Events {
            override fun onRenderSuccess(width: Float, height: Float) { onMain = Looper.myLooper() == Looper.getMainLooper() }
            override fun onRenderFail(view: View?, code: Int, msg: String?) { events += "render fail" }
            override fun onShow() {}
            override fun onClick() {}
            override fun onDislikeShow() {}
            override fun onDislikeSelected(position: Int, value: String?) {}
            override fun onVideo(what: String?) {}
        }, false)
        ads[0].render()
        waitUntil(5000) { onMain != null }
        assertEquals(true, onMain)
    }

    @Test
    fun kuaishouFeedWithANonNumericSlotFailsAtOnce() {
        loadFeed(KsCustomerNative(), "ks", "abc")
        waitUntil(2000) { events.size > 1 }
        assertEquals("fail ${Const.LOAD_ERROR}", events[1])
    }
}
