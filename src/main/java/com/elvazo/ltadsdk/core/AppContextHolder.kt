package com.elvazo.ltadsdk.core

import android.content.Context
import android.content.res.Configuration
import com.elvazo.ltadsdk.api.internal.IAppLifecycle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the SDK's app-wide listeners: configuration listeners and app lifecycle callbacks.
 */
object AppContextHolder {
    interface ConfigListener {
        fun onConfigurationChanged(newConfig: Configuration)
        fun onLowMemory()
    }

    /** The application context, once the SDK is initialised. */
    @JvmStatic
    var context: Context? = null

    val configListeners = CopyOnWriteArrayList<ConfigListener>()
    val lifecycles = CopyOnWriteArrayList<IAppLifecycle>()

    fun addConfigListener(listener: ConfigListener) {
        configListeners.add(listener)
    }

    fun addLifecycle(lifecycle: IAppLifecycle) {
        lifecycles.add(lifecycle)
    }
}
