package cn.garsano.android.weather.module.weatherDetail

import android.widget.TextView
import cn.garsano.android.weather.common.util.WeatherMmkv
import cn.garsano.android.weather.module.CityPageFixture
import cn.garsano.weather.sy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.math.roundToInt

@RunWith(RobolectricTestRunner::class)
class WeatherCacheOffTest {

    @Test
    fun withTheWeatherCacheOffTheDayDetailStillShowsTheServersDay() {
        WeatherMmkv.setWeatherCacheEnabled(false)
        CityPageFixture().use { page ->
            val t = page.weather["daily"].asJsonObject["temperature"].asJsonArray[1].asJsonObject
            assertEquals("${t["min"].asDouble.roundToInt()}~${t["max"].asDouble.roundToInt()}℃",
                page.openDay(1).findViewById<TextView>(R.id.tv_wendu).text.toString())
        }
    }
}
