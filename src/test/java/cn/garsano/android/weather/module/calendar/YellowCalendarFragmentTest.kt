package cn.garsano.android.weather.module.calendar

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.garsano.weather.sy.R
import com.nlf.calendar.Lunar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class YellowCalendarFragmentTest {

    private fun noon(year: Int, month: Int, day: Int): Long =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, 12, 0) }.timeInMillis

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheAlmanacOfTheGivenAndThePickedDay() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = YellowCalendarFragment()
        fragment.arguments = android.os.Bundle().apply { putLong("selectDate", noon(2024, 2, 10)) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // 2024-02-10 is the lunar new year's day of 甲辰
        assertEquals("农历正月初一", activity.text(R.id.tvFortuneLunarDate))
        assertEquals("甲辰年", activity.text(R.id.tvFortuneTgdzYear))
        assertEquals("星期六", activity.text(R.id.tvFortuneWeek))
        assertEquals(Lunar.fromYmd(2024, 1, 1).dayYi.joinToString("    "), activity.text(R.id.tvYiContent))
        assertEquals(Lunar.fromYmd(2024, 1, 1).dayJi.joinToString("    "), activity.text(R.id.tvJiContent))

        activity.findViewById<android.view.View>(R.id.ivFortuneNextDay).performClick()
        assertEquals("农历正月初二", activity.text(R.id.tvFortuneLunarDate))

        // the title opens the date picker; the picked day is shown: mid-autumn 2025
        activity.findViewById<TextView>(R.id.detail_title).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2025, 9, 6)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("农历八月十五", activity.text(R.id.tvFortuneLunarDate))
        assertEquals("乙巳年", activity.text(R.id.tvFortuneTgdzYear))
        assertEquals("2025年10月6日 八月十五", activity.text(R.id.detail_title))
        val mid = Lunar.fromYmd(2025, 8, 15)
        assertEquals(mid.dayYi.joinToString("    "), activity.text(R.id.tvYiContent))
        assertEquals(mid.dayJi.joinToString("    "), activity.text(R.id.tvJiContent))
    }
}
