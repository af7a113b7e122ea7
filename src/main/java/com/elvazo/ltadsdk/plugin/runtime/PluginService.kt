package com.elvazo.ltadsdk.plugin.runtime

import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.os.IBinder

/**
 * A service inside a plugin. The host's StubService drives these callbacks.
 */
abstract class PluginService {
    open fun onCreate() {}

    open fun onDestroy() {}

    abstract fun onBind(intent: Intent?): IBinder?

    open fun onConfigurationChanged(newConfig: Configuration) {}

    open fun onRebind(intent: Intent?) {}

    open fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = Service.START_STICKY

    open fun onUnbind(intent: Intent?): Boolean = false

    /** Called before onDestroy when the stub stops this service. */
    open fun onCallStop() {}
}
