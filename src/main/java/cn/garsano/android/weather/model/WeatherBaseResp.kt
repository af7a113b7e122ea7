/*
 * Status code and message wrap the weather data; mutable time defaults to 0.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class WeatherBaseResp(
        val code: Int,
        val msg: String,
        val data: WeatherMixed,
        var time: Long = 0)
