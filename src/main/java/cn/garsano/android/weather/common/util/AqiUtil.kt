package cn.garsano.android.weather.common.util

/** Level name of an AQI value (China standard). */
object AqiUtil {

    class Level(val text: String) {
        val label: String get() = text
    }

    @JvmStatic
    fun getAqiLevelName(aqi: Double): Level = Level(WeatherUtil.getAqiLevelName(aqi))

    @JvmStatic
    fun getAqiInfo(aqi: Double): Level = getAqiLevelName(aqi)
}
