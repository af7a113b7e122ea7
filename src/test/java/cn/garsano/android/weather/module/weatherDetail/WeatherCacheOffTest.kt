package cn.garsano.android.weather.module.weatherDetail

import android.widget.TextView
import cn.garsano.android.weather.common.util.WeatherMmkv
import cn.garsano.android.weather.module.CityPageFixture
import cn.garsano.weather.sy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherCacheOffTest {

    @Test
    fun withTheWeatherCacheOffTheDayDetailStillShowsTheServersDay() {
        WeatherMmkv.setWeatherCacheEnabled(false)
        CityPageFixture().use { page ->
            assertEquals(page.range(1), page.openDay(1).findViewById<TextView>(R.id.tv_wendu).text.toString())
        }
    }
}
