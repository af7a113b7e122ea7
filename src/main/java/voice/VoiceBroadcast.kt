package voice

import android.os.Bundle
import android.view.View
import cn.garsano.android.weather.common.navigateTo
import cn.garsano.android.weather.common.util.DateTimeUtil
import cn.garsano.android.weather.common.util.WeatherUtil
import cn.garsano.android.weather.model.DailyWeather
import cn.garsano.android.weather.model.RealTime
import cn.garsano.weather.sy.R
import kotlin.math.roundToInt

/**
 * The spoken weather report of a city ("听天气"): today's and tomorrow's forecast as one text,
 * and the arguments of the voice screen that reads it.
 */
object VoiceBroadcast {

    /** Opens the voice screen from the city page for the city's days (today first). */
    fun open(view: View, cityName: String, days: List<DailyWeather>, realtime: RealTime.Realtime?) {
        val args = arguments(cityName, days, realtime) ?: return
        view.navigateTo(R.id.homeFragment, R.id.action_homeFragment_to_voiceFragment, args)
    }

    /** Null when the days hold no today. */
    fun arguments(cityName: String, days: List<DailyWeather>, realtime: RealTime.Realtime?): Bundle? {
        val index = days.indexOfFirst { DateTimeUtil.isToday(it.date) }
        val today = days.getOrNull(index) ?: return null
        val tomorrow = days.getOrNull(index + 1)
        return Bundle().apply {
            putString("cityName", cityName)
            putString("voiceText", buildText(cityName, today, tomorrow, realtime))
            putString("windDirToday", WeatherUtil.getWindDirection(today.wind.avg.direction))
            putString("windLevelToday", WeatherUtil.getWindScale(today.wind.avg.speed))
            putString("aqiToday", aqiText(today))
            putInt("skyConToday", today.weatherBigIcon)
            tomorrow?.let {
                putString("windDirTomorrow", WeatherUtil.getWindDirection(it.wind.avg.direction))
                putString("windLevelTomorrow", WeatherUtil.getWindScale(it.wind.avg.speed))
                putString("aqiTomorrow", aqiText(it))
                putInt("skyConTomorrow", it.weatherBigIcon)
            }
        }
    }

    fun buildText(
        cityName: String,
        today: DailyWeather,
        tomorrow: DailyWeather?,
        realtime: RealTime.Realtime?
    ): String {
        val text = StringBuilder("${cityName}，今天${dayText(today)}")
        realtime?.let { text.append("，当前气温${it.temperature.roundToInt()}度") }
        text.append("。")
        tomorrow?.let { text.append("明天${dayText(it)}。") }
        return text.toString()
    }

    private fun dayText(day: DailyWeather): String {
        return "${day.skyConDesc()}，气温${day.temperature.min.roundToInt()}到" +
                "${day.temperature.max.roundToInt()}度，" +
                "${WeatherUtil.getWindDirection(day.wind.avg.direction)}" +
                "${WeatherUtil.getWindScale(day.wind.avg.speed)}，" +
                "空气质量${WeatherUtil.getAqiLevelName(day.aqi.avg.chn)}"
    }

    private fun aqiText(day: DailyWeather) =
        "${WeatherUtil.formatAqiValue(day.aqi.avg.chn)} ${WeatherUtil.getAqiLevelName(day.aqi.avg.chn)}"
}
