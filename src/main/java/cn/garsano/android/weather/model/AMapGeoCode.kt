/*
 * One geocode result; city and district are untyped, so any shape fits.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class AMapGeoCode (
    val adcode: Int,
    val formatted_address: String,
    val city: Any,
    val district: Any,
    val province: String,
    val location: String
)
