/*
 * Wraps a host Context so a plugin behaves like its own app. Resources, assets, class loader and
 * application info come from the PluginInfo2 when present, while the package manager and most
 * services come from the host. The theme-bearing constructor strips theme wrappers from the host
 * context and reapplies the host's theme resource id. The application context and the layout
 * inflater are built on first request and cached in fields. The inflater is given a
 * PluginViewFactory so that view class names resolve through the plugin class loader.
 */
package com.elvazo.ltadsdk.plugin.runtime

import android.annotation.TargetApi
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.elvazo.ltadsdk.core.ContextCache
import com.elvazo.ltadsdk.core.PluginInfo2
import com.elvazo.ltadsdk.core.PluginViewFactory
import com.elvazo.ltadsdk.core.ReflectUtils
import com.elvazo.ltadsdk.core.SYLog

open class PluginContext : PluginBaseContext {
    /**
     * This is null only after the no-argument constructor. Most getters then fall back to super,
     * but getClassLoader and getApplicationContext dereference it with !!.
     */
    @JvmField
    var pluginInfo: PluginInfo2? = null
    @JvmField
    var pluginClassLoader: ClassLoader? = null

    @JvmField
    var hostContext: Context? = null

    @JvmField
    var pluginApplication: PluginApplication? = null

    @JvmField
    var inflater: LayoutInflater? = null

    constructor() : super()

    /**
     * For example, a host ContextThemeWrapper holding theme T over an application context passes
     * that application context as the base and T as the theme id.
     */
    constructor(context: Context, pluginInfo: PluginInfo2, b: Boolean) : super(getContextWithoutTheme(context), getThemeResourceId(context)) {
        this.hostContext = context
        this.pluginInfo = pluginInfo
        // This loader, from loadClassLoader(), is used only for intent extras; getClassLoader
        // returns pluginInfo.classLoader instead.
        this.pluginClassLoader = pluginInfo.loadClassLoader()
    }

    override fun bindService(intent: Intent, serviceConnection: ServiceConnection, i: Int): Boolean {
        return super.bindService(intent, serviceConnection, i)
    }

    /**
     * This requires hostContext to be set. If the host itself is a PluginApplication, it is cached
     * and returned. Otherwise the host's application context is resolved for the plugin key, and
     * the result is cached only when it is a PluginApplication; any other result is resolved again
     * on each call.
     */
    override fun getApplicationContext(): Context {
        var pluginApplication = this.pluginApplication
        if (pluginApplication == null) {
            val context = this.hostContext!!
            if (SYLog.enabled) {
                SYLog.log("context1=" + context + ", context.getApplicationContext()=" + context.applicationContext)
            }
            return if (context is PluginApplication) {
                this.pluginApplication = context
                context
            } else {
                val resolve = ContextCache.resolver.resolve(context.applicationContext, this.pluginInfo!!.key)
                if (SYLog.enabled) {
                    SYLog.log("context2=$resolve")
                }
                if (resolve is PluginApplication) {
                    this.pluginApplication = resolve
                }
                resolve
            }
        } else {
            return pluginApplication;
        }
    }

    /**
     * Each missing link in the chain, whether plugin info, package info or application info, falls
     * back to the host's ApplicationInfo.
     */
    override fun getApplicationInfo(): ApplicationInfo {
        val pluginInfo = this.pluginInfo
        if (pluginInfo != null) {
            val packageInfo = pluginInfo.packageInfo
            if (packageInfo != null) {
                val applicationInfo = packageInfo.applicationInfo
                if (applicationInfo != null) {
                    return applicationInfo
                }
            }
        }
        return super.getApplicationInfo()
    }

    /**
     * Assets come from the same plugin Resources that getResources returns, so both stay
     * consistent.
     */
    override fun getAssets(): AssetManager {
        val pluginInfo = this.pluginInfo
        if (pluginInfo != null && pluginInfo.pluginResources() != null) {
            return this.pluginInfo!!.pluginResources()!!.assets
        }
        return super.getAssets()
    }

    override fun getClassLoader(): ClassLoader? {
        return this.pluginInfo!!.classLoader
    }

    open fun getOriginContext(): Context? {
        return this.hostContext
    }

    override fun getPackageManager(): PackageManager {
        val context = this.hostContext
        return if (context != null) context.packageManager else super.getPackageManager()
    }

    /**
     * Because this follows getApplicationInfo, the plugin's package name is returned once its
     * package info is loaded, and the host's name otherwise.
     */
    override fun getPackageName(): String {
        return getApplicationInfo().packageName
    }

    /**
     * For example, a plugin key "x" gives the tag "AdPlugin_x".
     */
    override val pluginTag: String?
        get() {
            val pluginInfo = this.pluginInfo ?: return null
            return "AdPlugin_" + pluginInfo.key
        }

    override fun getResources(): Resources {
        val pluginInfo = this.pluginInfo
        if (pluginInfo != null && pluginInfo.pluginResources() != null) {
            return this.pluginInfo!!.pluginResources()!!
        }
        return super.getResources()
    }

    /**
     * Only the layout inflater service is intercepted, and the clone is bound to this context so
     * inflated views read plugin resources. The new factory wraps whatever factory2 the clone
     * already had, so that earlier factory is kept.
     */
    override fun getSystemService(str: String): Any? {
        if (str != "layout_inflater") {
            return super.getSystemService(str)
        }
        if (inflater == null) {
            val inflater = (super.getSystemService(str) as LayoutInflater).cloneInContext(this)
            val classLoader = getClassLoader()!!
            if (SYLog.enabled) {
                SYLog.log("inflater=" + inflater + ", pluginClassLoader=" + classLoader)
            }
            if (inflater != null) {
                inflater.factory2 = PluginViewFactory(inflater.factory2, classLoader)
            }
            this.inflater = inflater
        }
        return this.inflater
    }

    override fun startActivity(intent: Intent) {
        this.startActivity(intent, null as Bundle?)
    }

    override fun startActivity(intent: Intent, bundle: Bundle?) {
        // Setting the extras class loader lets Parcelable classes from the plugin be unmarshalled
        // from the intent's extras.
        intent.setExtrasClassLoader(this.pluginClassLoader)
        super.startActivity(intent, bundle)
    }

    override fun startService(intent: Intent): ComponentName? {
        return super.startService(intent)
    }

    override fun stopService(intent: Intent): Boolean {
        return super.stopService(intent)
    }

    /**
     * Unlike startActivity, this does not set the plugin class loader on the intent extras.
     */
    @TargetApi(16)
    fun superStartActivity(intent: Intent, bundle: Bundle?) {
        super.startActivity(intent, bundle)
    }

    override fun unbindService(serviceConnection: ServiceConnection) {
        super.unbindService(serviceConnection)
    }

    companion object {
        // Unwraps theme wrappers down to the underlying context
        @JvmStatic
        fun getContextWithoutTheme(context: Context): Context {
            var context2 = context
            // For example, ContextThemeWrapper(ContextThemeWrapper(app)) unwraps to app.
            while (context2 is ContextThemeWrapper) {
                context2 = context2.baseContext
            }
            return context2
        }

        // Reads the theme resource id of a themed context by reflection, 0 on any failure
        @JvmStatic
        fun getThemeResourceId(context: Context): Int {
            if (context is ContextThemeWrapper) {
                try {
                    // A field that is missing or holds null leaves obj null, so the Int cast
                    // throws and the catch returns 0.
                    val localField = ReflectUtils.getField(context.javaClass, "mThemeResource")
                    val obj: Any? = if (localField != null) {
                        if (!localField.isAccessible) {
                            localField.isAccessible = true
                        }
                        try {
                            localField.get(context)
                        } catch (localIllegalAccessException: IllegalAccessException) {
                            SYLog.logException(localIllegalAccessException)
                            null
                        }
                    } else {
                        null
                    }
                    return obj as Int
                } catch (localThrowable: Throwable) {
                    SYLog.logException(localThrowable)
                    return 0
                }
            }
            return 0
        }
    }
}
