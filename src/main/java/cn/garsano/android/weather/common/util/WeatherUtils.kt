package cn.garsano.android.weather.common.util

object WeatherUtils {
    /** Background picture of a day in the 15-day detail: the static weather picture of its sky. */
    @JvmStatic
    fun getBackgroudFor15Details(skycon: String, isNight: Boolean): Int =
        WeatherUtil.getWeatherIconRes(skycon, isNight)
}
