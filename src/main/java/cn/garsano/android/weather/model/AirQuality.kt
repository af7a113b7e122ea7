/*
 * Air quality data as parallel lists of aqi and pm25 entries.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class AirQuality (
    val aqi: List<Aqi>,
    val pm25: List<Pm25>,
)
