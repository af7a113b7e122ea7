/*
 * Holds two double readings named chn and usa.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class Value(
    val chn: Double,
    val usa: Double
)
