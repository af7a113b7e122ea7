/*
 * Describes the shape of a daily weather forecast response as nested immutable data classes whose
 * property names mirror the keys of the incoming data, snake_case included. The outer Daily
 * carries response metadata and a Result, and Result wraps the nested Daily. That nested Daily
 * groups the per-day series: temperature, wind, sky condition, air quality and life indexes. Each
 * series is a list of entries tagged with their own date. Every class is marked @Keep so code
 * shrinking leaves class and property names intact for name-based mapping.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep
import java.util.Date

@Keep
data class Daily(
        val api_status: String,
        val api_version: String,
        val lang: String,
        val location: List<Double>,
        val result: Result,
        val server_time: Int,
        val status: String,
        val timezone: String,
        val tzshift: Int,
        val unit: String
) {


    @Keep
    data class Result(
            val daily: Daily,
            val primary: Int
    )


    @Keep
    data class Avg(
            val chn: Double,
            val usa: Double
    )


    @Keep
    data class AvgX(
            val direction: Double,
            val speed: Double
    )


    @Keep
    data class AirQuality(
            val aqi: List<Aqi>,
            val pm25: List<Pm25>
    )

    @Keep
    data class Astro(
            val date: Date,
            val sunrise: Sunrise,
            val sunset: Sunset
    )


    @Keep
    data class CarWashing(
            val date: String,
            val desc: String,
            val index: String
    )

    @Keep
    data class Cloudrate(
            val avg: Double,
            val date: String,
            val max: Double,
            val min: Double
    )

    @Keep
    data class ColdRisk(
            val date: String,
            val desc: String,
            val index: String
    )

    @Keep
    data class Comfort(
            val date: String,
            val desc: String,
            val index: String
    )


    @Keep
    data class Daily(
            val air_quality: AirQuality,
            val astro: List<Astro>,
            val cloudrate: List<Cloudrate>,
            val dswrf: List<Dswrf>,
            val humidity: List<Humidity>,
            val life_index: LifeIndex,
            val precipitation: List<Precipitation>,
            val pressure: List<Pressure>,
            val skycon: List<Skycon>,
            val skycon_08h_20h: List<Skycon>,
            val skycon_20h_32h: List<Skycon>,
            val status: String,
            val temperature: List<Temperature>,
            val temperature_08h_20h: List<Temperature>,
            val temperature_20h_32h: List<Temperature>,
            val visibility: List<Visibility>,
            val wind: List<Wind>
    )


    @Keep
    data class DailyData(
            val date: Date,
            val value: String,
            val max: Double,
            val min: Double
    )


    @Keep
    data class Dressing(
            val date: String,
            val desc: String,
            val index: String
    )

    @Keep
    data class Dswrf(
            val avg: Double,
            val date: String,
            val max: Double,
            val min: Double
    )

    @Keep
    data class Humidity(
            val avg: Double,
            val date: String,
            val max: Double,
            val min: Double
    )


    @Keep
    data class LifeIndex(
            val carWashing: List<CarWashing>,
            val coldRisk: List<ColdRisk>,
            val comfort: List<Comfort>,
            val dressing: List<Dressing>,
            val ultraviolet: List<Ultraviolet>
    )


    @Keep
    data class Max(
            val chn: Int,
            val usa: Int
    )


    @Keep
    data class MaxX(
            val direction: Double,
            val speed: Double
    )

    @Keep
    data class Min(
            val chn: Int,
            val usa: Int
    )


    @Keep
    data class MinX(
            val direction: Double,
            val speed: Double
    )

    @Keep
    data class Skycon08h20h(
            val date: String,
            val value: String
    )

    @Keep
    data class Skycon20h32h(
            val date: String,
            val value: String
    )

    @Keep
    data class Precipitation(
            val avg: Double,
            val date: String,
            val max: Double,
            val min: Double
    )

    @Keep
    data class Pm25(
            val avg: Double,
            val date: String,
            val max: Double,
            val min: Double
    )

    @Keep
    data class Pressure(
            val avg: Double,
            val date: String,
            val max: Double,
            val min: Double
    )

    @Keep
    data class Sunrise(
            val time: String
    )

    @Keep
    data class Sunset(
            val time: String
    )

    @Keep
    data class Temperature(
            val avg: Double,
            val date: Date,
            val max: Double,
            val min: Double
    )

    @Keep
    data class Ultraviolet(
            val date: String,
            val desc: String,
            val index: String
    )

    @Keep
    data class Visibility(
            val avg: Double,
            val date: String,
            val max: Double,
            val min: Double
    )

    @Keep
    data class Wind(
            val avg: AvgX,
            val date: String,
            val max: MaxX,
            val min: MinX
    )


    @Keep
    data class Aqi(
            val avg: Avg,
            var date: String,
            val max: Max,
            val min: Min
    )

}
