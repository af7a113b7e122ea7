/*
 * Tracks plugins by key, starts their loading on a parallel pool, and passes configuration changes
 * and app-background events to each plugin that has a plugin context. The shared maps are guarded
 * by the object's monitor: readers copy plugins.values under the lock and iterate the copy, so
 * plugin code runs without holding it. A key enters loadingKeys when its load is requested and
 * leaves it only if the load fails. PluginLoadTask records the PluginInfo in plugins before
 * calling load, so lookups see it while loading is still in progress.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.content.res.Configuration
import com.elvazo.ltadsdk.api.internal.IAppLifecycle

object PluginManager {
    val plugins = LinkedHashMap<String, PluginInfo>()
    val bizListeners = LinkedHashMap<String, MutableList<PluginListener>>()
    var initialized = false
    private val loadingKeys = HashSet<String>()

    init {
        AppContextHolder.addConfigListener(object : AppContextHolder.ConfigListener {
            override fun onConfigurationChanged(newConfig: Configuration) {
                try {
                    // Each plugin's own resources get the new configuration, using the display
                    // metrics of its plugin context; entries without a context or package info are
                    // skipped.
                    for (info in synchronized(PluginManager) { ArrayList(plugins.values) }) {
                        val pctx = info.pluginContext
                        if (pctx != null) {
                            val pi = info.packageInfo
                            if (pi != null) {
                                pi.resources?.updateConfiguration(newConfig, pctx.resources.displayMetrics)
                            }
                        }
                    }
                } catch (e: Throwable) { debugThrowable(e) }
            }
            override fun onLowMemory() {}
        })
        AppContextHolder.addLifecycle(object : IAppLifecycle.Wrapper() {
            override fun onAppBackground(activity: Int, instance: Long) {
                super.onAppBackground(activity, instance)
                try {
                    for (p in synchronized(PluginManager) { ArrayList(plugins.values) }) {
                        if (p.pluginContext != null) { p.onAppBackground() }
                    }
                } catch (e: Throwable) { debugThrowable(e) }
            }
        })
    }

    @Synchronized
    fun loadPlugin(context: Context, config: PluginConfig, callback: ((Boolean, PluginInfo?) -> Unit)?) {
        // A second request for the same key is dropped whether the plugin is already registered or
        // still loading; in the loading case loadingKeys.add returns false.
        if (plugins.containsKey(config.key) || !loadingKeys.add(config.key)) {
            if (debuggable) Log.log("multi load plugin " + config.key)
            return
        }
        TaskScheduler2.runInParallelPool(PluginLoadTask(config, callback, context))
    }

    @Synchronized
    fun getPlugin(key: String): PluginInfo? {
        if (plugins.containsKey(key)) {
            return plugins[key]
        }
        return null
    }

    /**
     * Listeners collect per business key in insertion order, and the list for a key is created on
     * first use.
     */
    fun addBizListener(bizKey: String, listener: PluginListener) {
        bizListeners.getOrPut(bizKey) { ArrayList() }.add(listener)
    }

    internal class PluginLoadTask(private val pluginConfig: PluginConfig, val callback: ((Boolean, PluginInfo?) -> Unit)?, private val context: Context) : () -> Unit {
        override fun invoke() {
            if (debuggable) Log.log("plugin load start config = " + pluginConfig)
            val t0 = System.currentTimeMillis()
            try {
                val info = PluginInfo()
                info.key = pluginConfig.key
                info.apkPath = pluginConfig.apkPath
                info.version = pluginConfig.version
                info.signature = pluginConfig.signature
                info.debuggable = pluginConfig.debuggable
                info.isolated = pluginConfig.isolated
                info.callback = PluginLoadCallback(this, info)
                // The info is registered before load, so getPlugin can return it while loading
                // proceeds. On an exception the key is freed from loadingKeys and the callback
                // receives false and null.
                synchronized(PluginManager) { plugins[pluginConfig.key] = info }
                info.load(context)
            } catch (e: Throwable) {
                debugThrowable(e)
                synchronized(PluginManager) { loadingKeys.remove(pluginConfig.key) }
                callback?.invoke(false, null)
            }
            if (debuggable) Log.log("plugin load finish cost=" + (System.currentTimeMillis() - t0))
        }
    }
}
