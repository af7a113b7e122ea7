package com.elvazo.ltadsdk.core

/** Told when the plugin of its biz key finishes loading. */
fun interface PluginListener {
    fun onPluginLoaded(success: Boolean, info: PluginInfo)
}
