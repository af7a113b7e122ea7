/*
 * Holds process-wide SDK state: the Application, whether this is the main process, the session id,
 * the start time, counters and listener lists. setContext runs once per process. In the main
 * process it also stamps startTime, creates sessionId and registers the activity and component
 * callbacks that drive the lifecycle listeners.
 */
package com.elvazo.ltadsdk.core

import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.os.SystemClock
import com.elvazo.ltadsdk.api.internal.IAppLifecycle
import java.util.concurrent.CopyOnWriteArrayList

object AppContext {
    @Volatile
    var application: Application? = null

    /**
     * Stays null until setContext stores a non-null Application.
     */
    val context: Context?
        get() = application?.applicationContext

    var processState = 0

    @JvmField var activityCallbacks: Application.ActivityLifecycleCallbacks? = null
    @JvmField var componentCallbacks: ComponentCallbacks? = null

    var mainProcess = false
    var startTime: Long = 0   // 生命周期初始化的时间
    var lastUpdateTime: Long = 0

    var activityCount = 0
    var resumeCount = 0
    /**
     * Copy-on-write lists let listeners be added while other threads iterate them, with no
     * ConcurrentModificationException.
     */
    val lifecycleListeners = CopyOnWriteArrayList<IAppLifecycle>()
    val configListeners = CopyOnWriteArrayList<ConfigListener>()

    var sessionId = ""

    fun addLifecycle(listener: IAppLifecycle) {
        lifecycleListeners.add(listener)
    }

    @Synchronized
    fun setContext(app: Application?, isMain: Boolean, checkProcess: Boolean) {
        if (SYLog.isEnabled()) SYLog.log("setContext mApp=${application}, main=${isMain}, process=${PackageUtils.getProcessName(app)}, npcheck=$checkProcess")

        // Only the first call made while application is null has any effect. Later calls return
        // here, so the callbacks are registered at most once per process.
        if (application != null) return

        // processState is set but never reset here, so a later call without checkProcess leaves it
        // unchanged.
        if (checkProcess) processState = 1
        application = app

        if (isMain) {
            mainProcess = true
            startTime = SystemClock.elapsedRealtime()
            sessionId = UniqueIdGenerator.instance.generateUniqueId()
            (AppLifecycleTracker().also { activityCallbacks = it }).let { application?.registerActivityLifecycleCallbacks(it) }
            (AppComponentCallbacks().also { componentCallbacks = it }).let { application?.registerComponentCallbacks(it) }
        }
    }

    var enabled = true

    interface ConfigListener {
        fun onConfigurationChanged(newConfig: Configuration)
        fun onLowMemory()
    }
}
