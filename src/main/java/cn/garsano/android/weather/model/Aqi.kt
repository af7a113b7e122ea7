/*
 * Pairs a datetime string with a single Value entry.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class Aqi(
    val datetime: String,
    val value: Value
)
