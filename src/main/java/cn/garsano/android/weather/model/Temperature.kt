/*
 * Holds one temperature reading as a double, with its time string.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class Temperature(
    val datetime: String,
    val value: Double
)
