package cn.fenmelix.s2.sj0196.Converter

import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import cn.garsano.weather.sy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConvertersTest {

    @Test
    fun lengthInKilometresIsShownInEveryUnit() {
        val activity = Robolectric.buildActivity(LengthConverter::class.java).setup().get()
        activity.findViewById<Spinner>(R.id.spConvertUnit).setSelection(1) // 千米
        ShadowLooper.idleMainLooper()
        activity.findViewById<EditText>(R.id.etConvertValue).setText("1.5")
        val lines = activity.findViewById<TextView>(R.id.tvConvertResult).text.lines()
        assertTrue(lines.contains("1500 米"))
        assertTrue(lines.contains("3 市里"))
        assertTrue(lines.contains("0.932057 英里"))
    }

    @Test
    fun temperatureConvertsBothWays() {
        val activity = Robolectric.buildActivity(TemperatureConverter::class.java).setup().get()
        activity.findViewById<Spinner>(R.id.spConvertUnit).setSelection(1) // ℉
        ShadowLooper.idleMainLooper()
        activity.findViewById<EditText>(R.id.etConvertValue).setText("-40")
        assertEquals(
            listOf("-40 摄氏度(℃)", "-40 华氏度(℉)", "233.15 开尔文(K)"),
            activity.findViewById<TextView>(R.id.tvConvertResult).text.lines()
        )
        // text that is no number clears the result
        activity.findViewById<EditText>(R.id.etConvertValue).setText("-")
        assertEquals("", activity.findViewById<TextView>(R.id.tvConvertResult).text.toString())
    }
}
