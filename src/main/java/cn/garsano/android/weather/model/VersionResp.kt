/*
 * Wraps a response code and message around a list of AppVersion entries.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class VersionResp(
    val code: String,
    val msg: String,
    val data: List<AppVersion>
)
