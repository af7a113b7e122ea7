package cn.garsano.android.weather.common.util

/** Text and small icon of a skycon code. */
object SkyconUtil {

    class Info(val text: String, val icon: Int) {
        val label: String get() = text
        val iconRes: Int get() = icon
    }

    @JvmStatic
    fun getInfo(skycon: String): Info {
        val night = skycon.endsWith("_NIGHT")
        return Info(WeatherUtil.getWeatherText(skycon), WeatherUtil.getWeatherIcons(skycon, night)[2])
    }

    @JvmStatic
    fun getSkyconInfo(skycon: String): Info = getInfo(skycon)
}
