/*
 * Pairs a status string with a WeatherMixed result; not a BaseAppResp.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class CYMixResp(val status: String, val result: WeatherMixed)
