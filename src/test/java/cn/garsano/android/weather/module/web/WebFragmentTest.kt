package cn.garsano.android.weather.module.web

import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import cn.garsano.android.weather.common.util.AppLinks
import cn.garsano.android.weather.module.about.AboutFragment
import cn.garsano.weather.sy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WebFragmentTest {

    @Test
    fun settingsPrivacyEntryOpensThePolicyPage() {
        // the app's graph opened on the settings page (with no city yet the main screen's home
        // tab moves on to adding one, so the page is opened directly)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(FragmentContainerView(activity).apply { id = R.id.nav_host_fragment })
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        nav.graph = nav.navInflater.inflate(R.navigation.nav_graph).apply { setStartDestination(R.id.aboutFragment) }
        ShadowLooper.idleMainLooper()

        val about = host.childFragmentManager.primaryNavigationFragment as AboutFragment
        about.findPreference<Preference>("privacy")!!.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(R.id.webFragment, nav.currentDestination!!.id)
        assertEquals("隐私政策", activity.findViewById<TextView>(R.id.detail_title).text.toString())
        val web = activity.findViewById<FrameLayout>(R.id.webContainer).getChildAt(0) as WebView
        assertEquals(AppLinks.getPrivacyUrl(), shadowOf(web).lastLoadedUrl)
    }
}
