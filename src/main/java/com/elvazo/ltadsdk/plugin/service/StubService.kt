/*
 * Lets one registered service stand in for many plugin services. Each intent names a plugin key
 * and a service class, and getServiceRecord maps that pair to a PluginService. On first use it
 * creates the service with the plugin class loader and calls its onCreate. Records live in the
 * shared static serviceRecords map, so repeated starts and binds reach the same instance. Start,
 * bind, rebind and unbind go to the one matching record, configuration changes and destroy go to
 * every record, and destroy also clears the map.
 */
package com.elvazo.ltadsdk.plugin.service

import android.app.Service
import android.content.Intent
import android.content.res.Configuration
import android.os.IBinder
import android.text.TextUtils
import com.elvazo.ltadsdk.core.PluginManager
import com.elvazo.ltadsdk.core.SYLog
import com.elvazo.ltadsdk.plugin.runtime.PluginService
import java.util.concurrent.ConcurrentHashMap

class StubService : Service() {
    companion object {
        /**
         * Records are keyed as "pluginKey-serviceClass", for example "ads-com.x.MySvc", and are
         * shared by every StubService instance.
         */
        @JvmField
        val serviceRecords = ConcurrentHashMap<String, ServiceRecord>()
    }

    fun getServiceRecord(intent: Intent?): ServiceRecord? {
        return if (intent == null) {
            null
        } else try {
            val pluginKey = intent.getStringExtra("plugin_key")
            val serviceCls = intent.getStringExtra("plugin_service_name")
            // Both the "plugin_key" and "plugin_service_name" extras are required; an intent
            // missing either resolves to no record.
            if (TextUtils.isEmpty(serviceCls) || TextUtils.isEmpty(pluginKey)) {
                return null
            }
            val serviceKey = "$pluginKey-$serviceCls"
            var serviceRecord = serviceRecords[serviceKey]
            if (serviceRecord != null) {
                return serviceRecord
            }
            // The record is built before the plugin checks and is simply discarded if any check
            // fails.
            serviceRecord = ServiceRecord()
            val pluginInfo = PluginManager.getPlugin(pluginKey!!)
            if (pluginInfo == null) {
                SYLog.log("not found plugin key=$pluginKey")
                return null
            }
            if (pluginInfo.serviceInfos[serviceCls!!] == null) {
                SYLog.log("not found serverInfo key=$pluginKey")
                return null
            }
            val pluginClassLoader = pluginInfo.classLoader
            if (pluginClassLoader == null) {
                SYLog.log("not found pluginClassLoader key=$pluginKey")
                return null
            }
            serviceRecord.serviceKey = serviceKey
            // onCreate runs before the record is stored. If construction or onCreate throws,
            // nothing is cached and the next intent tries again.
            serviceRecord.pluginService = pluginClassLoader.loadClass(serviceCls).newInstance() as PluginService
            serviceRecord.pluginService!!.onCreate()
            serviceRecords[serviceKey] = serviceRecord
            serviceRecord
        } catch (th: Throwable) {
            SYLog.logException(th)
            null
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        try {
            val serviceRecord = getServiceRecord(intent)
            SYLog.log("onStart record=$serviceRecord")
            if (serviceRecord == null) {
                return null
            }
            val pluginService = serviceRecord.pluginService
            if (pluginService == null) {
                return null
            }
            // The plugin service's own binder is handed to the client; an unresolvable intent
            // yields a null binder.
            return pluginService.onBind(intent)
        } catch (th: Throwable) {
            SYLog.logException(th)
            return null
        }
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        for (entry in serviceRecords.entries) {
            val pluginService = entry.value.pluginService
            if (pluginService != null) {
                pluginService.onConfigurationChanged(configuration)
            }
        }
        super.onConfigurationChanged(configuration)
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        for (entry in serviceRecords.entries) {
            val pluginService = entry.value.pluginService
            if (pluginService != null) {
                pluginService.onDestroy()
            }
        }
        // Clearing the map after the destroy calls makes a later StubService create fresh plugin
        // service instances.
        serviceRecords.clear()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
    }

    override fun onRebind(intent: Intent?) {
        try {
            val record = getServiceRecord(intent)
            SYLog.log("onStart record=$record")
            // When no record or service is found, this returns early, and super.onRebind is not
            // called.
            if (record?.pluginService == null) {
                return
            }
            val pluginService = record.pluginService
            pluginService?.onRebind(intent)
        } catch (th: Throwable) {
            SYLog.logException(th)
        }
        super.onRebind(intent)
    }

    override fun onStart(intent: Intent?, startId: Int) {
        super.onStart(intent, startId)
        if (intent == null) {
            return
        }
        try {
            val serviceRecord = getServiceRecord(intent)
            SYLog.log("onStart record=$serviceRecord")
            if (serviceRecord == null) {
                return
            }
            val pluginService = serviceRecord.pluginService
            if (pluginService == null) {
                return
            }
            // Marking the record as started keeps the plugin service alive when its clients later
            // unbind.
            serviceRecord.started = true
            pluginService.onStartCommand(intent, 0, startId)
        } catch (th: Throwable) {
            SYLog.logException(th)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            val serviceRecord = getServiceRecord(intent)
            SYLog.log("onStart record=$serviceRecord")
            if (serviceRecord == null) {
                return super.onStartCommand(intent, flags, startId)
            }
            val pluginService = serviceRecord.pluginService
            // onStart never runs when onStartCommand is overridden, so the record is marked
            // started here as well, keeping a started service alive through onUnbind.
            serviceRecord.started = true
            return pluginService?.onStartCommand(intent, flags, startId)
                ?: super.onStartCommand(intent, flags, startId)
        } catch (th: Throwable) {
            SYLog.logException(th)
            return super.onStartCommand(intent, flags, startId)
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        try {
            val serviceRecord = getServiceRecord(intent)
            SYLog.log("onStart record=$serviceRecord")
            if (serviceRecord == null) {
                return super.onUnbind(intent)
            }
            val pluginService = serviceRecord.pluginService
            if (pluginService == null) {
                return super.onUnbind(intent)
            }
            // A service that was only bound is stopped, destroyed and removed as soon as it
            // unbinds. A service that was also started keeps running and returns the plugin's
            // onUnbind result.
            val onUnbind = pluginService.onUnbind(intent)
            if (serviceRecord.started) {
                return onUnbind
            }
            pluginService.onCallStop()
            pluginService.onDestroy()
            serviceRecords.remove(serviceRecord.serviceKey)
            return onUnbind
        } catch (th: Throwable) {
            SYLog.logException(th)
        }
        return super.onUnbind(intent)
    }

    override fun stopService(intent: Intent?): Boolean {
        return super.stopService(intent)
    }

    inner class ServiceRecord {
        @JvmField
        var pluginService: PluginService? = null
        @JvmField
        var started = false
        @JvmField
        var serviceKey = ""
    }
}
