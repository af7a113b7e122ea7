package cn.garsano.android.weather.model

import androidx.annotation.Keep

/**
 * The hourly forecast; every list is indexed together with temperature (one entry per hour,
 * datetime "yyyy-MM-ddTHH:mm...").
 */
@Keep
data class Hourly(
    val air_quality: AirQuality,
    val cloudrate: List<Cloudrate>,
    val description: String,
    val dswrf: List<Dswrf>,
    val humidity: List<Temperature>,
    val precipitation: List<Temperature>,
    val pressure: List<Temperature>,
    val skycon: List<Skycon>,
    val status: String,
    val temperature: List<Temperature>,
    val apparent_temperature: List<Temperature>,
    val visibility: List<Visibility>,
    val wind: List<Wind>
)
