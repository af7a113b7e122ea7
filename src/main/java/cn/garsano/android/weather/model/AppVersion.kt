/*
 * Holds app version details; only showAlert is mutable after construction.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class AppVersion(
    val appPackageAddress: String,
    val status: String,
    val msg: String,
    val versionCode: String,
    val channel: String,
    var showAlert: Boolean
) {

}
