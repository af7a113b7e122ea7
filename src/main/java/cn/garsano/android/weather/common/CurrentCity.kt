package cn.garsano.android.weather.common

import app.util.AppSettings

/**
 * The city whose weather is on screen, as the home tab saved it: its name (the weather cache
 * key) and whether it is the located one.
 */
object CurrentCity {
    @JvmStatic
    val cityName: String get() = AppSettings.userToken

    @JvmStatic
    val isLocate: Boolean get() = AppSettings.privacyAgreed
}
