/*
 * Relays system configuration changes and low-memory warnings to every listener in
 * AppContextHolder.configListeners, in list order, and logs each new configuration before relaying
 * it.
 */
package com.elvazo.ltadsdk.core

import android.content.ComponentCallbacks
import android.content.res.Configuration

internal class AppComponentCallbacks : ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        SYLog.log("newConfig=$newConfig")
        AppContextHolder.configListeners.forEach {
            it.onConfigurationChanged(newConfig)
        }
    }

    override fun onLowMemory() {
        AppContextHolder.configListeners.forEach {
            it.onLowMemory()
        }
    }
}
