package cn.garsano.android.weather.common.util

import cn.garsano.weather.sy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sky, air and wind texts that the city page and the detail screens show. */
@RunWith(RobolectricTestRunner::class)
class WeatherUtilTest {

    @Test
    fun skyTextsFallBackToClearForNoCodeAndUnknownForAnUnknownOne() {
        assertEquals("多云", WeatherUtil.getWeatherText("PARTLY_CLOUDY_NIGHT"))
        assertEquals("晴", WeatherUtil.getWeatherText(""))
        assertEquals("未知", WeatherUtil.getWeatherText("partly_cloudy_night"))
    }

    @Test
    fun aqiBandsIncludeTheirUpperBound() {
        assertEquals("", WeatherUtil.getAqiLevelName(0.5))
        assertEquals("优", WeatherUtil.getAqiLevelName(50.9))
        assertEquals("良", WeatherUtil.getAqiLevelName(51.0))
        assertEquals("严重", WeatherUtil.getAqiLevelName(301.0))
    }

    @Test
    fun windDirectionIsCardinalOnlyOnTheExactDegree() {
        assertEquals("东风", WeatherUtil.getWindDirection(90.0))
        assertEquals("东北风", WeatherUtil.getWindDirection(89.9))
        assertEquals("北风", WeatherUtil.getWindDirection(360.0))
        assertEquals("北风", WeatherUtil.getWindDirection(-10.0))
    }

    @Test
    fun windScaleConvertsKilometresPerHourBeforeBanding() {
        assertEquals("5级", WeatherUtil.getWindScale(36.0))
        assertEquals("3级", WeatherUtil.getWindScale(18.0))
        assertEquals("微风", WeatherUtil.getWindScale(0.5))
    }

    @Test
    fun aForestFireAlertGetsTheForestFireIconOfItsLevel() {
        // an alert coded "1503": type 15, level 03, joined as AlertWeather.getIconUrl joins them
        assertEquals(R.mipmap.wild_fire_orange,
            WeatherUtil.getAlarmIcon(WeatherUtil.getAlarmTypeName("15"), WeatherUtil.getColorName("03")))
    }

    @Test
    fun comfortLevelRisesWithTheDistanceFromComfortableUpToFour() {
        assertEquals(1, WeatherUtil.getDressLevel("5"))
        assertEquals(4, WeatherUtil.getDressLevel("2"))
        assertEquals(4, WeatherUtil.getDressLevel("1"))
        assertEquals(4, WeatherUtil.getDressLevel("13"))
    }
}
