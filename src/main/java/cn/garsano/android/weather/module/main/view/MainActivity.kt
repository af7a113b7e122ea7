package cn.garsano.android.weather.module.main.view

import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import ads.InterstitialAdCache
import app.util.Analytics
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.constants.EventLogType
import cn.garsano.android.weather.databinding.ActivityMainBinding
import cn.garsano.weather.sy.R
import com.bytedance.applog.AppLog
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd

/**
 * The main screen: the navigation graph's host above a bar of four tabs (weather, tools,
 * calendar, diary). Screens reach it for the tab bar, the full-screen ads and usage events.
 */
class MainActivity : AppCompatActivity() {
    private val tag = "MainActivity"

    private class Tab(val viewId: Int, val destinationId: Int, val textRes: Int, val iconRes: Int)

    private val tabs = listOf(
        Tab(R.id.tab_weather, R.id.homeFragment, R.string.tab_weather, R.drawable.ic_tab_weather),
        Tab(R.id.tab_tools, R.id.toolsTabFragment, R.string.tab_tools, R.drawable.ic_tab_tools),
        Tab(R.id.tab_calendar, R.id.yellowCalendarFragment, R.string.tab_calendar, R.drawable.ic_tab_calendar),
        Tab(R.id.tab_diary, R.id.dairyTabFragment, R.string.tab_diary, R.drawable.ic_tab_diary)
    )

    lateinit var binding: ActivityMainBinding
        private set

    lateinit var navController: NavController
        private set

    private val toolGate = ToolGate(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            ?: NavHostFragment.create(R.navigation.nav_graph).also {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.nav_host_fragment, it)
                    .setPrimaryNavigationFragment(it)
                    .commitNow()
            }
        navController = host.navController
        initTabs()
        navController.addOnDestinationChangedListener { _, destination, _ ->
            LogUtil.d(tag, "destination ${destination.label}")
            markSelectedTab(destination.id)
        }
    }

    private fun initTabs() {
        val inflater = LayoutInflater.from(this)
        for (tab in tabs) {
            val item = inflater.inflate(R.layout.home_tab_item, binding.mainTabBar, false)
            item.id = tab.viewId
            item.findViewById<TextView>(R.id.tab_text).setText(tab.textRes)
            item.findViewById<ImageView>(R.id.tab_icon).setImageResource(tab.iconRes)
            item.setOnClickListener { selectTab(tab.destinationId) }
            binding.mainTabBar.addView(item)
        }
    }

    /** Shows the tab's screen; the weather tab is the graph's start and stays at the bottom. */
    fun selectTab(destinationId: Int) {
        if (navController.currentDestination?.id == destinationId) return
        if (destinationId == R.id.homeFragment) {
            navController.popBackStack(R.id.homeFragment, false)
            return
        }
        val options = NavOptions.Builder()
            .setPopUpTo(R.id.homeFragment, false)
            .setLaunchSingleTop(true)
            .build()
        navController.navigate(destinationId, null, options)
    }

    private fun markSelectedTab(destinationId: Int) {
        if (tabs.none { it.destinationId == destinationId }) return
        for (tab in tabs) {
            val selected = tab.destinationId == destinationId
            val item = binding.mainTabBar.findViewById<View>(tab.viewId)
            item.isSelected = selected
            item.findViewById<TextView>(R.id.tab_text).setTextColor(
                ContextCompat.getColor(this, if (selected) R.color.tab_text_selected else R.color.tab_text_normal)
            )
        }
    }

    fun hideTab() {
        binding.mainTabBar.visibility = View.GONE
    }

    fun showTab() {
        binding.mainTabBar.visibility = View.VISIBLE
    }

    fun getAudioManager(): AudioManager? = getSystemService(Context.AUDIO_SERVICE) as AudioManager?

    /** Reports a one-off usage event to both analytics. */
    fun eventLog(type: EventLogType) {
        AppLog.onEventV3(type.event)
        Analytics.trackEvent(type.event)
    }

    /** Ads run only after the audit switch and with the ad SDK started (see SplashActivity). */
    private fun adsReady(): Boolean = MmkvUtil.isAdEnabled() && TTAdSdk.isSdkReady()

    /** Loads the full-screen interstitial and shows it once loaded (HomeFragment's timer). */
    fun loadGMInterstitialFull() {
        if (!adsReady()) return
        // A cached ad shows at once; otherwise the cache loads one and it shows when cached.
        InterstitialAdCache.take(getString(R.string.gm_interstitial_full_id), object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {}
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {}
            override fun onFullScreenVideoCached() {}
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) = showFullScreenAd(ad)
        })?.let { showFullScreenAd(it) }
    }

    /** With no ad of its own (VoiceFragment has none), a cached interstitial is shown if there is one. */
    fun showFullScreenAd(ad: TTFullScreenVideoAd?) {
        val toShow = ad ?: if (adsReady()) InterstitialAdCache.take(getString(R.string.gm_interstitial_full_id), null) else null
        if (toShow == null || isFinishing || isDestroyed) return
        toShow.showFullScreenVideoAd(this)
    }

    /**
     * Some tools open behind a full-screen ad while the tool gate is on: [action] runs when the
     * ad closes, or at once when no ad can be had.
     */
    fun runAfterToolGate(action: () -> Unit) = toolGate.run(action)
}
