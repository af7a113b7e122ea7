/*
 * Wraps a single boolean flag, and @Keep keeps it from being renamed when code is shrunk.
 */
package cn.garsano.android.weather.model

import androidx.annotation.Keep

@Keep
data class AnimBgSwitch(
    val isOpen: Boolean
)
