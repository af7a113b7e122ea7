package com.elvazo.ltadsdk.core

import android.content.Context

/**
 * SDK switches kept in the SDK's own preferences file.
 */
object ConfigHelper {
    private const val PREFS = "sy_ad_config"

    @JvmStatic
    fun getBoolean(context: Context?, key: String, def: Boolean): Boolean? {
        val ctx = context ?: return null
        val sp = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return if (sp.contains(key)) sp.getBoolean(key, def) else def
    }

    @JvmStatic
    fun getString(context: Context?, key: String, def: String): String? {
        val ctx = context ?: return null
        return ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, def)
    }
}
