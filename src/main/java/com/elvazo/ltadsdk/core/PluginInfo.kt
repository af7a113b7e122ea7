package com.elvazo.ltadsdk.core

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.content.res.Resources

/**
 * A plugin apk: its package tables, resources and class loader once loaded.
 */
class PluginInfo {
    /** The parsed package with the resources built from the apk. */
    class LoadedPackage(val info: PackageInfo, val resources: Resources?)

    var key: String = ""
    var apkPath: String = ""
    var version: Long = 0
    var signature: String? = null
    var debuggable = false
    var isolated = false
    internal var callback: PluginLoadCallback? = null

    var packageInfo: LoadedPackage? = null
    var classLoader: ClassLoader? = null
    var pluginContext: Context? = null
    var installed = false
    val activityInfos = HashMap<String, ActivityInfo>()
    val serviceInfos = HashMap<String, ServiceInfo>()
    var backgroundTime: Long = 0

    /**
     * Parses the apk, builds its resources and class loader, then reports through callback.
     */
    fun load(context: Context) {
        try {
            val pm = context.packageManager
            val pi = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES)
                ?: throw IllegalStateException("not a plugin apk: $apkPath")
            val appInfo = pi.applicationInfo
            var res: Resources? = null
            if (appInfo != null) {
                appInfo.sourceDir = apkPath
                appInfo.publicSourceDir = apkPath
                res = pm.getResourcesForApplication(appInfo)
            }
            packageInfo = LoadedPackage(pi, res)
            pi.activities?.forEach { activityInfos[it.name] = it }
            pi.services?.forEach { serviceInfos[it.name] = it }
            val optDir = context.getDir("plg_$key", Context.MODE_PRIVATE)
            classLoader = PluginClassLoader(apkPath, optDir.absolutePath, null, context.classLoader)
            pluginContext = context.applicationContext
            installed = true
            callback?.onResult(true)
        } catch (e: Throwable) {
            debugThrowable(e)
            callback?.onResult(false)
        }
    }

    fun onAppBackground() {
        backgroundTime = System.currentTimeMillis()
    }
}
