package cn.landarix.lunar.app.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.weather.sy.R
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

/**
 * The calendar's own main screen: the app's navigation graph opened on the almanac page, so the
 * tools tab and the other pages can be reached from it as from the main screen. Like the main
 * screen it holds the tool gate.
 */
class CalendarMainAct : AppCompatActivity() {

    /** A full-screen ad is loading or showing. */
    private var gateBusy = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FragmentContainerView(this)
        container.id = R.id.nav_host_fragment
        setContentView(container)
        if (savedInstanceState == null) {
            val host = NavHostFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.nav_host_fragment, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
            val controller = host.navController
            controller.graph = controller.navInflater.inflate(R.navigation.nav_graph).apply {
                setStartDestination(R.id.yellowCalendarFragment)
            }
        }
    }

    /**
     * While the tool gate is on and ads are running, [action] runs when a full-screen ad closes;
     * otherwise (or when no ad can be had) at once.
     */
    fun runAfterToolGate(action: () -> Unit) {
        if (!MmkvUtil.isToolGateEnabled() || !TTAdSdk.isSdkReady() || gateBusy) {
            action()
            return
        }
        gateBusy = true
        val slot = AdSlot.Builder()
            .setCodeId(getString(R.string.gm_interstitial_full_id))
            .setMediationAdSlot(MediationAdSlot.Builder().setBidNotify(true).build())
            .build()
        TTAdSdk.getAdManager().createAdNative(this).loadFullScreenVideoAd(slot,
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    gateBusy = false
                    action()
                }

                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                    ad.setFullScreenVideoAdInteractionListener(object :
                        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {}
                        override fun onAdVideoBarClick() {}
                        override fun onAdClose() {
                            gateBusy = false
                            action()
                        }
                        override fun onVideoComplete() {}
                        override fun onSkippedVideo() {}
                    })
                    if (isFinishing || isDestroyed) gateBusy = false else ad.showFullScreenVideoAd(this@CalendarMainAct)
                }

                override fun onFullScreenVideoCached() {}

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {}
            })
    }
}
