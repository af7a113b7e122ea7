/*
 * Bundles alert, realtime, hourly and daily data with a keypoint string; @Keep stops shrinkers
 * removing or renaming it.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class WeatherMixed(
        val alert: RealTime.Alert,
        val realtime: RealTime.Realtime,
        val hourly: Hourly,
        val daily: Daily.Daily,
        val forecast_keypoint: String
)
