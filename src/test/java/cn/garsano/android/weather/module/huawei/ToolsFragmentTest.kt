package cn.garsano.android.weather.module.huawei

import android.Manifest
import android.content.pm.PermissionGroupInfo
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import cn.landarix.lunar.app.activity.CalendarMainAct
import org.robolectric.RuntimeEnvironment
import cn.fenmelix.s2.sj0196.Converter.LengthConverter
import cn.fenmelix.s2.sj0196.Converter.TemperatureConverter
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.module.calendar.YellowCalendarFragment
import cn.garsano.android.weather.module.huawei.decibel.DBTestActivity
import cn.garsano.android.weather.module.main.view.MainActivity
import cn.garsano.android.weather.module.web.WebActivity
import cn.garsano.weather.sy.R
import com.example.advancedcalculator.module.CalcActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolsFragmentTest {

    /** The main screen with its tools tab chosen. */
    private fun openTools(): AppCompatActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.tab_tools).performClick()
        ShadowLooper.idleMainLooper()
        shadowOf(activity).nextStartedActivity // drop what the weather tab may have started
        return activity
    }

    private fun AppCompatActivity.click(id: Int): Intent? {
        findViewById<android.view.View>(id).performClick()
        ShadowLooper.idleMainLooper()
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun eachToolButtonOpensItsScreen() {
        val activity = openTools()
        val targets = mapOf(
            R.id.btnBmi to BMIActivity::class.java,
            R.id.btnSpirit to Spirit::class.java,
            R.id.btnCompass to Compass::class.java,
            R.id.btnLength to LengthConverter::class.java,
            R.id.btnTemperature to TemperatureConverter::class.java
        )
        for ((button, screen) in targets) {
            assertEquals(screen.name, activity.click(button)!!.component!!.className)
        }
        for ((button, title) in mapOf(R.id.btnExchange to "汇率计算器", R.id.btnRelation to "称呼计算器", R.id.btnCalc to "计算器")) {
            val intent = activity.click(button)!!
            assertEquals(CalcActivity::class.java.name, intent.component!!.className)
            assertEquals(title, intent.getStringExtra("title"))
        }
        val loan = activity.click(R.id.btnLoan)!!
        assertEquals(WebActivity::class.java.name, loan.component!!.className)
        assertEquals("file:///android_asset/loanCalc/index.html", loan.getStringExtra("url"))
    }

    @Test
    fun calendarButtonGoesToTheCalendarPage() {
        // the calendar's main screen opens the app's graph on the calendar; from its tools page
        // the calendar button leads back to the calendar
        val activity = Robolectric.buildActivity(CalendarMainAct::class.java).setup().get()
        val nav = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
        assertEquals(R.id.yellowCalendarFragment, nav.currentDestination!!.id)
        nav.navigate(R.id.toolsTabFragment)
        ShadowLooper.idleMainLooper()
        activity.click(R.id.btnCalendar)
        assertEquals(R.id.yellowCalendarFragment, nav.currentDestination!!.id)
        // with the tool gate off (no ads) the gated tools open at once
        nav.popBackStack()
        ShadowLooper.idleMainLooper()
        assertEquals(Spirit::class.java.name, activity.click(R.id.btnSpirit)!!.component!!.className)
    }

    @Test
    fun calendarPageIsStillShownAfterTheScreenIsRecreated() {
        // e.g. on rotation the calendar's main screen is built again from its saved state
        val controller = Robolectric.buildActivity(CalendarMainAct::class.java).setup()
        controller.recreate()
        ShadowLooper.idleMainLooper()
        val host = controller.get().supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertEquals(R.id.yellowCalendarFragment, host.navController.currentDestination?.id)
        assertEquals(YellowCalendarFragment::class.java, host.childFragmentManager.primaryNavigationFragment!!.javaClass)
    }

    @Test
    fun decibelMeterOpensOnceRecordingIsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = openTools()
        assertEquals(DBTestActivity::class.java.name, activity.click(R.id.btnDecibel)!!.component!!.className)
    }

    @Test
    fun refusingToRecordExplainsAndCounts() {
        // the device's microphone permission group, which PermissionX's dialog shows
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addPermissionGroupInfo(
            PermissionGroupInfo().apply { name = "android.permission-group.MICROPHONE"; labelRes = android.R.string.untitled }
        )
        val activity = openTools()
        assertNull(activity.click(R.id.btnDecibel))
        // PermissionX explains first; the user gives up
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(com.permissionx.guolindev.R.id.negativeBtn).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("录音权限被禁止", ShadowToast.getTextOfLatestToast())
        assertEquals(1, MmkvUtil.getInt("location_pms_deny_count", 0))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun decibelExplainsAgainOnTheNextTapAfterGivingUp() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addPermissionGroupInfo(
            PermissionGroupInfo().apply { name = "android.permission-group.MICROPHONE"; labelRes = android.R.string.untitled }
        )
        val activity = openTools()
        activity.click(R.id.btnDecibel)
        val first = ShadowDialog.getLatestDialog()
        first.findViewById<android.view.View>(com.permissionx.guolindev.R.id.negativeBtn).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // past the button's double-tap guard
        // the second tap explains again instead of stalling
        activity.click(R.id.btnDecibel)
        val second = ShadowDialog.getLatestDialog()
        assertNotSame(first, second)
        assertTrue(second.isShowing)
    }
}
