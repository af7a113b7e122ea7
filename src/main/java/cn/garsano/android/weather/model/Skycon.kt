/*
 * Pairs a time string with a weather code; desc turns that code into readable text through
 * WeatherUtil.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep
import cn.garsano.android.weather.common.util.WeatherUtil

@Keep
data class Skycon(
    val datetime: String,
    val value: String
) {
    fun desc(): String {
        return WeatherUtil.getWeatherText(value)
    }
}
