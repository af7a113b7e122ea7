package com.elvazo.ltadsdk.core

/**
 * Ends a load: answers the loader's callback and the biz listeners of the plugin's key.
 */
internal class PluginLoadCallback(
    private val task: PluginManager.PluginLoadTask,
    private val info: PluginInfo
) {
    fun onResult(success: Boolean) {
        task.callback?.invoke(success, if (success) info else null)
        PluginManager.bizListeners[info.key]?.forEach { it.onPluginLoaded(success, info) }
    }
}
