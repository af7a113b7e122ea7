/*
 * Carries a forecast key point text, hourly data and a primary integer.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class Result(
    val forecast_keypoint: String,
    val hourly: Hourly,
    val primary: Int
)
