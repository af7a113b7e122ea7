/*
 * Brings the SDK up in two phases. init stores the config and wires up logging, crash reporting,
 * network watching, the event database, the plugin load and the first adapter; start later loads
 * the global config and tells the caller when the SDK is ready. Both phases share the singleton's
 * state: initialized gates start, the atomic flags starting and ready keep a repeated start from
 * launching a second load, and initCallback holds the caller's callback until notifyInitResult
 * runs. init must run first, because start called before it fails with the no-init error. The
 * timings taken in init are sent later with the sdk_start event.
 */
package com.elvazo.ltadsdk.core

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import com.elvazo.ltadsdk.api.SYAdInitConfig
import com.elvazo.ltadsdk.api.SYAdSdkInitCallback
import com.elvazo.ltadsdk.api.ad.AdError
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Core SDK initialization logic.
 */
object AdSdkInitializer {

    /**
     * Set true by whichever global-config callback succeeds first. Once it is true, start answers
     * onSuccess at once, and later load errors are ignored.
     */
    val ready = AtomicBoolean(false)
    /**
     * Set when a start begins and reset to 0 by notifyInitResult, which uses it to compute
     * startcost.
     */
    var startTime = 0L
    /**
     * Held from start until notifyInitResult calls onSuccess and clears it.
     */
    var initCallback: SYAdSdkInitCallback? = null
    /**
     * True while a start is in flight. Every success, failure and exception path clears it, so a
     * later start can try again.
     */
    val starting = AtomicBoolean(false)

    /**
     * Set early in init, so start can proceed even if a later init step throws.
     */
    var initialized = false
    /**
     * Written by the plugin load listener and stays null until that listener reports.
     */
    var initOk: Boolean? = null
    /**
     * Milliseconds from init's begin timestamp to the end of adapter init; for example, begin 1000
     * and adapter end 1350 gives 350.
     */
    var initCostMs = 0L
    /**
     * Covers only the adapter init call, so it is never larger than initCostMs.
     */
    var adxInitCostMs = 0L

    /**
     * Initialize the SDK.
     */
    fun init(application: Application?, initConfig: SYAdInitConfig?) {
        try {
            // A repeated call only logs, so the first config stays in effect.
            if (initialized) {
                SYLog.logDebug("multi init")
                return
            }
            // Null input returns without setting initialized, so start then fails with the no-init
            // error; the finally block also skips its work for this case.
            if (application == null || initConfig == null) {
                SYLog.logDebug("init fail，context or config is empty")
                return
            }
            initialized = true
            // Logging is set up before any later step logs or checks SYLog.enabled.
            SYLog.init(initConfig.debug, application)

            if (initConfig.npCheck) {
                AppContextHolder.setContext(application, true, true)
            }

            val begin = System.currentTimeMillis()
            var process = ""
            // First-run detection here only feeds the log line, but it also fills the
            // FirstInitState cache that the finally block reuses.
            if (SYLog.enabled) {
                process = PackageUtils.getProcessName(application)
                var first: Boolean? = FirstInitState.isFirstInit
                if (first == null) {
                    val sp = SpStorage
                    // A stored deviceId means the SDK has run before, so first is false whatever
                    // the first_init flag says.
                    val deviceId = sp.get(application, "deviceId", "") as String?
                    if (!android.text.TextUtils.isEmpty(deviceId ?: "")) {
                        first = false
                        FirstInitState.isFirstInit = false
                    } else {
                        val f = sp.get(application, "first_init", true) as Boolean?
                        first = f ?: true
                        FirstInitState.isFirstInit = f
                    }
                }
                SYLog.logDebugTagged(tag = "", msg = "\r\nSYAdSdk init begin process=$process, first=$first")
            }

            var isMainProcess = false
            try {
                // The main process is the one whose process name equals the package name; if the
                // lookup throws, the process is treated as not main.
                isMainProcess = android.text.TextUtils.equals(application.packageName, PackageUtils.getProcessName(application))
            } catch (ex: Throwable) {
                SYLog.logException(ex)
            }
            // A secondary process continues only if it is the download process or
            // supportMultiProcess is set. Otherwise init returns here, and the finally block still
            // runs.
            if (!isMainProcess && !isDldProcess(application) && !initConfig.supportMultiProcess) {
                if (SYLog.enabled) {
                    SYLog.logDebugTagged(tag = "", msg = "不支持多进程 process=$process")
                }
                return
            }

            if (SYLog.enabled) {
                SYLog.log("SYAdSdk init version=2.4.7.3, buildts=1780652386182")
                SYLog.log("SYAdSdk init rom info=${PhoneBrand.romInfo()}, abi=${Build.SUPPORTED_ABIS[0]}")
                // Falls back to the runtime SDK level if the app's targetSdkVersion cannot be
                // read.
                SYLog.log("SYAdSdk init targetSdkVer=${try { application.applicationInfo.targetSdkVersion } catch (_: Throwable) { Build.VERSION.SDK_INT }}, runVer=${Build.VERSION.SDK_INT}")
            }

            // Report uncaught errors through the crash handler
            SYLog.errorHandler = { t: Throwable? ->
                if (t != null) {
                    val hasError = true
                    if (SYLog.enabled) {
                        SYLog.log("crash handler reportException, error=$hasError ")
                    }
                    // This handler is assigned before the crash handler is created below and stays
                    // null if collection is disabled; an error caught in that case is only logged.
                    val handler = CrashHolder.crashHandler
                    if (handler != null) {
                        try {
                            val report = handler.buildReport(t, true)
                            handler.saveCrashReport(report)
                        } catch (ex: Throwable) {
                            SYLog.logException(ex)
                        }
                    }
                }
            }

            // The non-null assertion throws if the holder is empty; the outer catch logs it, and
            // the remaining setup steps are skipped.
            val adManager = AdManager.holder.get()!!
            adManager.workHandler = AppContextHolder::mainProcess

            ConfigCache.config = initConfig
            DeviceIdentifiers.controller = initConfig.controller

            // The ext key overrides this default only when its value is a Boolean; a missing key
            // or another type keeps crash collection on.
            var cshEnabled = true
            try {
                val extValue = initConfig.ext.getExtValue("ebl_colt_csh")
                if (extValue != null && extValue is Boolean) {
                    cshEnabled = extValue
                }
            } catch (ex: Throwable) {
                SYLog.logException(ex)
            }

            if (SYLog.enabled) {
                SYLog.log("csh init ebl=$cshEnabled, dft=false")
            }
            // When the ext flag turns collection off, the stored cshSwitch decides, with false as
            // its default.
            val shouldInitCrash = if (cshEnabled) {
                true
            } else FirstInitState.cshSwitch.isEnabled(application, false)

            if (shouldInitCrash) {
                val handler = CrashHandler(application)
                handler.version = "2.4.7.3"
                CrashHolder.crashHandler = handler
            } else {
                SYLog.log("disable lis csh")
            }

            // Network
            val netObserver = NetConnectObserver.getInstance()
            try {
                netObserver.context = application.applicationContext
                // If registration fails, the error is logged and init continues without the
                // network receiver.
                val filter = android.content.IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
                @Suppress("DEPRECATION")
                val receiver = com.elvazo.ltadsdk.core.NetworkReceiver()
                netObserver.context.registerReceiver(receiver, filter)
            } catch (ex: Throwable) {
                SYLog.logException(ex)
            }

            // EventSender for DeviceIdCache
            val eventTracker = EventTracker.instance
            val sysEventSender = EventSender(eventTracker.create())
            DeviceIdCache.eventSender = sysEventSender

            // Event database
            TaskScheduler2.runInParallelPool {
                // Runs on the parallel pool, so opening SQLite does not block the init caller.
                val tracker = EventTracker.instance.create()
                AppContextHolder.registerLifecycle(TrackerLifecycleListener(tracker))
                val database = EventDatabase()
                tracker.database = database
                val onReady = DatabaseReadyTask(tracker, application)
                if (!database.opened) {
                    database.opened = true
                    val helper: SQLiteOpenHelper = database.DbHelper(application)
                    database.writableDb = helper.writableDatabase
                    database.readableDb = helper.readableDatabase
                    // DatabaseReadyTask runs only after both database handles are assigned.
                    onReady.invoke()
                }
            }

            // sdk_init event
            try {
                val ext = EventParams()
                // Using the session id as the request id ties the sdk_init event to this session.
                ext.requestId = AppContextHolder.sessionId
                EventTracker.instance.create().track("sdk_init", ext)
            } catch (ex: Throwable) {
                SYLog.logException(ex)
            }

            // Plugin
            val pluginConfig = PluginConfig()
            pluginConfig.pluginId = "yltmbadv2"
            pluginConfig.entryClass = "com.elvazo.ltadsdk.plugin.entry.AdSdkPluginClient"
            pluginConfig.minVersion = 25121900
            pluginConfig.initConfig = initConfig
            pluginConfig.async = false
            pluginConfig.version = 26060500
            // Records the queried plugin version for crash reports and stores the load result in
            // initOk.
            val pluginListener = { ok: Boolean, queried: PluginInfo2? ->
                if (queried != null) {
                    CrashHolder.pluginVersion = "${queried.version}"
                }
                initOk = ok
            }
            PluginManager.instance.loadPlugin(application, pluginConfig, pluginListener)

            val adxInitBegin = System.currentTimeMillis()
            // The adapter at index 0 is initialized synchronously and timed. If no adapter is
            // registered, the call is skipped and adxInitCostMs is near zero.
            val adapter = AdapterRegistry.getAdapter(0)
            adapter?.init(AppContextHolder.application, initConfig, AdxInitListener())
            val adxInitEnd = System.currentTimeMillis()

            initCostMs = adxInitEnd - begin
            adxInitCostMs = adxInitEnd - adxInitBegin

            if (SYLog.enabled) {
                SYLog.logDebugTagged(tag = "", msg = "SYAdSdk init end process=$process, cost=$initCostMs, adx init cost=$adxInitCostMs")
            }
        } catch (e: Throwable) {
            // Any throw ends the remaining setup, but the finally block still runs.
            SYLog.logException(e)
        } finally {
            // Runs even after the early returns above, so the flag ends up true on every path with
            // an application and config, and the first-run bookkeeping below is queued each time.
            if (application == null || initConfig == null) return
            initialized = true
            TaskScheduler2.postToWorker {
                // Runs on a worker thread. first_init_ts is written only when it is missing or not
                // positive, so it is set once.
                val ts = SpStorage.get(application, "first_init_ts", 0L) as Long?
                if (ts == null || ts <= 0L) {
                    val currentFirst = FirstInitState.isFirstInit
                    val isFirst: Boolean?
                    if (currentFirst == null) {
                        val sp = SpStorage
                        // Applies the same rule as above: a stored deviceId means not first;
                        // otherwise the first_init flag decides.
                        isFirst = if (android.text.TextUtils.isEmpty(sp.get(application, "deviceId", "") as String? ?: "")) {
                            FirstInitState.isFirstInit = sp.get(application, "first_init", true) as Boolean?
                            FirstInitState.isFirstInit
                        } else {
                            FirstInitState.isFirstInit = false
                            false
                        }
                    } else {
                        isFirst = currentFirst
                    }
                    // Not a first run: record a fixed fallback timestamp
                    val firstTs = if (isFirst == true) System.currentTimeMillis() else 1749657601000L
                    SpStorage.put(application, "first_init_ts", firstTs)
                }
                // Stores false after a run, so later launches read it as not first; this is
                // skipped when the cache already says false.
                if (FirstInitState.isFirstInit != false) {
                    SpStorage.put(application, "first_init", false)
                }
            }
        }
    }

    /**
     * Start the SDK.
     */
    fun start(callback: SYAdSdkInitCallback?) {
        // Nothing else in start runs until init has set the flag.
        if (!initialized) {
            SYLog.logDebug("sdk启动失败，请先调用SYAdSdk.init()初始化")
            callback?.onFail(AdError.ERROR_START_FAIL_NOINIT.first, AdError.ERROR_START_FAIL_NOINIT.second)
            return
        }
        try {
            if (SYLog.enabled) {
                SYLog.logDebug("SYAdSdk start sReady=${ready.get()}")
            }
            if (ready.get()) {
                callback?.onSuccess()
                return
            }
            // The download process never starts, and its callback is never called.
            if (isDldProcess(AppContextHolder.context)) {
                return
            }
            if (starting.get()) {
                callback?.onFail(AdError.ERROR_INIT_PROCESSING.first, AdError.ERROR_INIT_PROCESSING.second)
                return
            }

            startTime = System.currentTimeMillis()
            // Marks the start as in flight before any loading, so a call made during this start
            // gets ERROR_INIT_PROCESSING.
            starting.compareAndSet(false, true)
            ConfigCache.cacheLoaded = true
            DeviceIdCache.loader.load()
            // Kept so notifyInitResult can call onSuccess once loading finishes.
            initCallback = callback

            TaskScheduler2.runInParallelPool {
                DeviceIdentifiers.getUserAgent(AppContextHolder.context)
            }

            // The config comes from init. If it is null, start fails with the params-empty error
            // and clears starting.
            val config = ConfigCache.config
            if (config != null) {
                initAdn(config, callback)
            } else {
                starting.compareAndSet(true, false)
                callback?.onFail(AdError.ERROR_INIT_PARAMS_EMPTY.first, AdError.ERROR_INIT_PARAMS_EMPTY.second)
            }

            // Set whether or not config loading succeeds.
            PluginManager.initialized = true

            try {
                TaskScheduler2.runInParallelPool(StartupTask.task)
            } catch (ex: Throwable) {
                SYLog.logException(ex)
            }
        } catch (e: Throwable) {
            SYLog.logException(e)
            starting.compareAndSet(true, false)
            // Clearing starting here lets the caller retry after an unexpected exception.
            callback?.onFail(AdError.ERROR_START_FAIL_UNKNOWN.first, AdError.ERROR_START_FAIL_UNKNOWN.second)
        }
    }

    fun isDldProcess(context: Context): Boolean {
        return try {
            val process = PackageUtils.getProcessName(context)
            // The download process is recognized by ":dldprocess" in its name; a failed lookup
            // counts as not that process.
            !android.text.TextUtils.isEmpty(process) && process.contains(":dldprocess")
        } catch (e: Throwable) {
            SYLog.logException(e)
            false
        }
    }

    fun initAdn(config: SYAdInitConfig, callback: SYAdSdkInitCallback?) {
        if (SYLog.enabled) {
            SYLog.log("SYAdSdk init initADN config=$config")
        }

        val globalConfig = SdkConfig2.GlobalConfig.get()
        // The first callback receives the final load result, where 0 means success. The second
        // fires when a cached config is loaded and reports success early with initopt true.
        // Whichever success comes first sets ready, and a later success skips the guarded branch.
        globalConfig.load(true,
            { error: Int, desc: String? ->
                if (error == 0) {
                    if (!ready.get()) {
                        ready.compareAndSet(false, true)
                        starting.compareAndSet(true, false)
                        notifyInitResult(false)
                    }
                } else {
                    if (!ready.get()) {
                        starting.compareAndSet(true, false)
                        // A failure goes to the callback passed in here, not through initCallback,
                        // so initCallback stays set.
                        callback?.onFail(error, desc)
                    }
                }
            },
            {
                if (SYLog.enabled) {
                    SYLog.log("first cache load, init success")
                }
                ready.compareAndSet(false, true)
                starting.compareAndSet(true, false)
                notifyInitResult(true)
            })
    }

    fun notifyInitResult(optimized: Boolean) {
        // For example, a start at 5000 and a notification at 5400 give a startcost of 400.
        val startcost = System.currentTimeMillis() - startTime
        if (SYLog.enabled) {
            SYLog.log("SYAdSdk init notifyInitResult cost=$startcost")
        }
        initCallback?.onSuccess()
        // Clearing it means a second notification does not call onSuccess again.
        initCallback = null
        startTime = 0L

        val ext = EventParams()
        ext.putExtra("initcost", initCostMs)
        ext.putExtra("initadxcost", adxInitCostMs)
        ext.putExtra("startcost", startcost)
        // initopt is true when readiness came from the cached-config path.
        ext.putExtra("initopt", optimized)
        EventTracker.instance.create().track("sdk_start", ext)
    }
}
