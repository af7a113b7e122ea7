/*
 * Hosts a plugin activity inside this registered container activity. onCreate reads the plugin
 * activity class name and plugin key from the launching intent, looks up the installed plugin
 * through PluginManager, and loads the class with that plugin's class loader. It then wires the
 * new PluginActivity to this container and forwards onCreate to it. Each failed check or thrown
 * exception logs a reason, calls onStartFailed and finishes, so a bad intent closes the container
 * instead of leaving it blank.
 */
package com.elvazo.ltadsdk.plugin.runtime

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.elvazo.ltadsdk.core.ContextCache
import com.elvazo.ltadsdk.core.PluginHelper
import com.elvazo.ltadsdk.core.PluginManager
import com.elvazo.ltadsdk.core.ReflectUtils
import com.elvazo.ltadsdk.core.SYLog

abstract class PluginContainerActivity : GeneratedPluginContainerActivity() {

    @JvmField
    var hostHelper = PluginHelper()

    override fun getBaseContext(): Context = super.getBaseContext()

    override fun onCreate(savedInstanceState: Bundle?) {
        hostHelper.javaClass
        try {
            val intent = getIntent()
            if (intent == null) {
                SYLog.log("plugin activity start fail: activity intent is null")
                onStartFailed(savedInstanceState)
                finish()
                return
            }

            // The caller must put both the "plg_activity_cls" and "plg_bizkey" extras on the
            // intent, or the start fails.
            val activityClsName = intent.getStringExtra("plg_activity_cls")
            SYLog.log("cls=$activityClsName")

            if (TextUtils.isEmpty(activityClsName)) {
                SYLog.log("plugin activity start fail: activity cls is empty")
                onStartFailed(savedInstanceState)
                finish()
                return
            }

            val bizKey = intent.getStringExtra("plg_bizkey")
            SYLog.log("bizKey=$bizKey")

            if (TextUtils.isEmpty(bizKey)) {
                SYLog.log("plugin activity start fail: plugin bizkey is empty")
                onStartFailed(savedInstanceState)
                finish()
                return
            }

            // The non-null assertion cannot throw here, because TextUtils.isEmpty treats null as
            // empty and already returned above.
            val pluginInfo = PluginManager.getPlugin(bizKey!!)
            if (pluginInfo == null || !pluginInfo.installed) {
                SYLog.log("plugin activity start fail: plugin not installed")
                onStartFailed(savedInstanceState)
                finish()
                return
            }

            val loadClassLoader = pluginInfo.classLoader
            if (loadClassLoader == null) {
                SYLog.log("plugin activity start fail: plugin classloader is empty")
                onStartFailed(savedInstanceState)
                finish()
                return
            }

            // The class name must be declared in the plugin's activityInfos; an undeclared
            // activity is refused before any class is loaded.
            val aInfo = if (pluginInfo.activityInfos.containsKey(activityClsName!!)) {
                pluginInfo.activityInfos[activityClsName]
            } else {
                null
            }

            if (aInfo == null) {
                SYLog.log("plugin activity start fail: plugin activity info is null")
                onStartFailed(savedInstanceState)
                finish()
                return
            }

            var isTransparent = false
            try {
                // The plugin's declared orientation is copied onto the container only when the
                // container's own theme is translucent. API 26 is skipped because that release
                // rejects a fixed orientation on translucent activities. A failure here is only
                // logged and does not stop the start.
                val a = getTheme().obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
                if (a != null) {
                    isTransparent = a.getBoolean(a.getIndex(0), false)
                }
                if (isTransparent && Build.VERSION.SDK_INT != 26) {
                    val parentScreenOrientation = getRequestedOrientation()
                    if (parentScreenOrientation != aInfo.screenOrientation) {
                        setRequestedOrientation(aInfo.screenOrientation)
                    }
                }
            } catch (th: Throwable) {
                SYLog.logException(th)
            }

            // The class needs a public no-argument constructor. A class that is not a
            // PluginActivity fails the cast, and the outer catch turns that into onStartFailed and
            // finish.
            val pluginActivity = loadClassLoader.loadClass(activityClsName).newInstance() as PluginActivity
            // The host Application is placed into the plugin activity's mApplication field by
            // reflection.
            ReflectUtils.setField(pluginActivity, "mApplication", getApplication())

            val theme = aInfo.theme
            SYLog.log("pluginActivity=$pluginActivity, themeId=$theme, translucent=$isTransparent")

            applyPluginTheme(theme)

            SYLog.log("plugin base=" + baseContext + ", activity=" + this);
            // The base context is resolved per plugin key, so the plugin activity sees a context
            // built for its own plugin.
            pluginActivity.attachBaseContext(ContextCache.resolver.resolve(baseContext, bizKey));
            pluginActivity.containerActivity = this
            pluginActivity.setPlugin(pluginInfo)
            pluginActivity.setHostActivity(this)
            this.pluginActivity = pluginActivity

            if (SYLog.enabled) {
                SYLog.log("plugin=" + pluginActivity.getPlugin() + ", hostActivity=" + pluginActivity.getHostActivity());
            }

            // The plugin's onCreate runs last, after the theme, base context, plugin info and host
            // links are all set.
            pluginActivity.onCreate(savedInstanceState)
        } catch (th2: Throwable) {
            SYLog.logException(th2)
            onStartFailed(savedInstanceState)
            finish()
        }
    }

    override fun setContentView(view: View?) {
        SYLog.log("view=$view")
        super.setContentView(view)
    }
}
