package cn.garsano.android.weather.model

import androidx.annotation.Keep
import java.io.Serializable

/** One hour of the 24-hour strip; preTemp/nextTemp are the neighbours' temperatures. */
@Keep
data class HourlyWeather(
    val temp: Int,
    val skycon: Skycon,
    val weather: String,
    val time: String,
    val icon: Int,
    val windDirection: String,
    val windSpeed: String,
    val aqiLevel: String,
    val aqi: Double
) : Serializable {
    var preTemp: Int? = null
    var nextTemp: Int? = null
}
