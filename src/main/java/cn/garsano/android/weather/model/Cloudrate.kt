/*
 * Keep-annotated pair of a timestamp string and a cloud rate value.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class Cloudrate(
    val datetime: String,
    val value: Double
)
