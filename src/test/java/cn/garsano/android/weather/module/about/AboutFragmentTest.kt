package cn.garsano.android.weather.module.about

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.CheckBoxPreference
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.common.util.WeatherMmkv
import cn.garsano.android.weather.model.AnimBgSwitch
import cn.garsano.weather.sy.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {

    class Listener {
        val events = ArrayList<AnimBgSwitch>()

        @Subscribe
        fun on(event: AnimBgSwitch) {
            events.add(event)
        }
    }

    private fun open(activity: AppCompatActivity): AboutFragment {
        val fragment = AboutFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun switchesStoreTheirFlagAndTellTheWeatherBackground() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val listener = Listener()
        EventBus.getDefault().register(listener)
        try {
            val fragment = open(activity)
            assertEquals("设置", activity.findViewById<TextView>(R.id.detail_title).text.toString())

            // animation is on until the user decides; turning it off is remembered and announced
            val animation = fragment.findPreference<CheckBoxPreference>("animation")!!
            assertTrue(animation.isChecked)
            animation.performClick()
            assertFalse(MmkvUtil.getBoolean("setting_switch_anim", true))
            assertTrue(MmkvUtil.getBoolean("setting_switch_anim_operate", false))
            assertEquals(listOf(AnimBgSwitch(false)), listener.events)

            fragment.findPreference<CheckBoxPreference>("weatherCache")!!.performClick()
            assertFalse(WeatherMmkv.isWeatherCacheEnabled())
            fragment.findPreference<CheckBoxPreference>("recommendation")!!.performClick()
            assertFalse(MmkvUtil.isRecommendationEnabled())

            // opened again, the page shows the stored choices
            val again = open(activity)
            assertFalse(again.findPreference<CheckBoxPreference>("animation")!!.isChecked)
            assertFalse(again.findPreference<CheckBoxPreference>("weatherCache")!!.isChecked)
            assertFalse(again.findPreference<CheckBoxPreference>("recommendation")!!.isChecked)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }
}
