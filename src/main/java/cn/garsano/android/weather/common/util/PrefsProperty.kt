/*
 * Base for property delegates that share one private SharedPreferences file named after the
 * package; init must run before preferences is used, or the lateinit access throws.
 */
package cn.garsano.android.weather.common.util

import android.content.Context
import android.content.SharedPreferences

import kotlin.properties.ReadWriteProperty

abstract class PrefsProperty : ReadWriteProperty<Any, Any> {
    companion object {
        lateinit var preferences: SharedPreferences

        fun init(context: Context) {
            preferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        }
    }
}
