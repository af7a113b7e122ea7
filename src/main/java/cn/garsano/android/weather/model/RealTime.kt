/*
 * Holds one real-time weather reading as nested data classes: the top level carries request
 * status, location and timezone fields, and Result wraps the Realtime reading with an Alert.
 * Realtime alone has behaviour, turning raw humidity, pressure and skycon into display text and
 * icons through WeatherUtil. Its icon helpers read isNight, which defaults to false, so it must be
 * set before they are called to get night icons.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep
import cn.garsano.android.weather.common.util.WeatherUtil

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class RealTime(val api_status: String,
                    val api_version: String,
                    val lang: String,
                    val location: List<Double>,
                    val result: Result,
                    val server_time: Int,
                    val status: String,
                    val timezone: String,
                    val tzshift: Int,
                    val unit: String) {

    @Keep
    data class Result(val primary: Int, val realtime: Realtime, val alert: Alert)

    @Keep
    data class Alert(val content: List<AlertWeather>, val adcodes: List<AdCodes>, val status: String?)

    @Keep
    data class AdCodes(val adcode: String, val name: String)


    /**
     * areaCode, isNight and time are vars with defaults, so they can be filled in after
     * construction.
     */
    @Keep
    data class Realtime(
        val air_quality: AirQuality,
        val apparent_temperature: Double,
        val cloudrate: Double,
        val dswrf: Double,
        val humidity: Double,
        val life_index: LifeIndex,
        val precipitation: Precipitation,
        val pressure: Double,
        var skycon: String,
        val status: String?,
        //当前温度
        val temperature: Double,
        val visibility: Double,
        val wind: Wind,
        var areaCode: String = "",
        var isNight: Boolean = false,
        var time: Long = 0){

        //湿度
        fun humidityDesc() = (humidity * 100).toInt().toString()+"%"

        //大气压力
        fun pressureHundred() = (pressure / 100).toInt().toString()

        /**
         * The text comes from WeatherUtil for the current skycon, so reassigning skycon changes
         * it.
         */
        fun skyconDesc(): String = WeatherUtil.getWeatherText(skycon)

        /**
         * Takes element 1 of the icon array chosen by skycon and isNight.
         */
        fun getWeatherBigIcon() = WeatherUtil.getWeatherIcons(skycon, isNight)[1]
        /**
         * Passes false instead of isNight, so this gives the daytime icon even at night.
         */
        fun getDayWeatherBigIcon() = WeatherUtil.getWeatherIcons(skycon,false)[1]
        /**
         * Same array as the big icon, but element 2.
         */
        fun getWeatherSmallIcon() = WeatherUtil.getWeatherIcons(skycon, isNight)[2]

    }

    @Keep
    data class Nearest(
        val distance: Double,
        val intensity: Double,
        val status: String)

    @Keep
    data class Local(
        val datasource: String,
        val intensity: Double,
        val status: String)

    @Keep
    data class Precipitation(
        val local: Local,
        val nearest: Nearest)

    @Keep
    data class AirQuality(
        val aqi: Aqi,
        val co: Double,
        val description: Description,
        val no2: Double,
        val o3: Double,
        val pm10: Double,
        val pm25: Double,
        val so2: Double)

    @Keep
    data class Aqi(val chn: Double, val usa: Double)

    @Keep
    data class Description(val chn: String, val usa: String)


    @Keep
    data class LifeIndex(val comfort: Comfort, val ultraviolet: Ultraviolet)


    @Keep
    data class Comfort(val desc: String, val index: Int)


    @Keep
    data class Ultraviolet(val desc: String, val index: Double)
}
