/*
 * Caches plugin-aware Contexts for arbitrary objects, holding each one weakly under a key made of
 * bizKey plus the object's identity hash. resolveContext returns null when PluginManager has no
 * plugin for bizKey. Otherwise it returns a cached Context that is still alive, or it builds a new
 * one: plugin context objects are returned as they are, while a plain Application or Context is
 * wrapped in a PluginContext, and an Application is also wrapped in a PluginApplication.
 */
package com.elvazo.ltadsdk.core

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import com.elvazo.ltadsdk.plugin.runtime.PluginApplication
import com.elvazo.ltadsdk.plugin.runtime.PluginContext
import java.lang.ref.WeakReference

object ContextCache {
    val contexts = HashMap<String, WeakReference<Context>>()
    val resolver = ContextResolver()

    class ContextResolver {
        fun resolveContext(obj: Any, bizKey: String): Context? {
            // For example, bizKey "feed" and identity hash 12345 give the key "feed12345".
            val key: String = bizKey + System.identityHashCode(obj)
            val pluginInfo = PluginManager.instance.getPlugin(bizKey)
            var wrapper: ContextWrapper? = null
            if (pluginInfo != null) {
                // If the weak referent was collected, the code falls through and the Context is
                // rebuilt under the same key.
                if (contexts.containsKey(key)) {
                    val ref = contexts[key]
                    if (ref != null) {
                        val cxt = ref.get()
                        if (cxt != null) {
                            return cxt
                        }
                    }
                }
                // The plugin types are checked before Application and Context because they are
                // Contexts themselves and would otherwise be wrapped a second time.
                when (obj) {
                    is PluginContext -> {
                        contexts[key] = WeakReference(obj)
                        return obj
                    }
                    is PluginApplication -> {
                        contexts[key] = WeakReference(obj)
                        return obj
                    }
                    is Application -> {
                        wrapper = PluginApplication(
                            obj,
                            PluginContext(
                                obj,
                                pluginInfo,
                                classLoaderForCreatedByAppId = true
                            )
                        )
                    }
                    is Context -> {
                        wrapper = PluginContext(
                            obj,
                            pluginInfo,
                            classLoaderForCreatedByAppId = true
                        )
                    }
                }
                // When obj is not a Context, wrapper stays null, a reference to null is cached and
                // the method returns null.
                contexts[key] = WeakReference<Context>(wrapper)
            }
            return wrapper
        }
    }
}
