package cn.garsano.android.weather.module.airquality

import android.widget.LinearLayout
import android.widget.TextView
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.android.weather.module.CityPageFixture
import cn.garsano.android.weather.module.home.adapter.MultiTypeAdapter
import cn.garsano.weather.sy.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AirQualityFragmentTest {
    private val page = CityPageFixture()

    @After
    fun tearDown() = page.close()

    private fun text(id: Int) = page.activity.findViewById<TextView>(id).text.toString()

    @Test
    fun theAirQualityCardOpensTheCitysAirQuality() {
        page.row(MultiTypeAdapter.TYPE_AQI).performClick()
        page.waitUntil { page.shown() is AirQualityFragment && page.activity.findViewById<TextView>(R.id.tvAqiValue) != null }

        val aqi = page.weather["realtime"].asJsonObject["air_quality"].asJsonObject["aqi"].asJsonObject["chn"].asDouble
        assertEquals(aqi.toInt().toString(), text(R.id.tvAqiValue))
        assertEquals(WeatherUtil.getAqiLevelName(aqi.toInt().toDouble()), text(R.id.tvAqiGrade))
        assertEquals(CityPageFixture.NAME, text(R.id.detail_title))

        val days = page.weather["daily"].asJsonObject["air_quality"].asJsonObject["aqi"].asJsonArray
        val rows = page.activity.findViewById<LinearLayout>(R.id.llAqiDays)
        assertEquals(days.size(), rows.childCount)
        days.forEachIndexed { i, day ->
            val avg = day.asJsonObject["avg"].asJsonObject["chn"].asDouble
            assertEquals(WeatherUtil.formatAqiValue(avg),
                rows.getChildAt(i).findViewById<TextView>(R.id.tvAqiDayValue).text.toString())
        }
    }

    @Test
    fun theDetailsHourlyAirQualityOpensItToo() {
        val day = page.openDay(1)
        page.rowView(day.findViewById(R.id.recyclerView), R.id.ll_twenty_four).performClick()
        page.waitUntil { page.shown() is AirQualityFragment && page.activity.findViewById<TextView>(R.id.tvAqiValue) != null }
        val aqi = page.weather["realtime"].asJsonObject["air_quality"].asJsonObject["aqi"].asJsonObject["chn"].asDouble
        assertEquals(aqi.toInt().toString(), text(R.id.tvAqiValue))
    }
}
