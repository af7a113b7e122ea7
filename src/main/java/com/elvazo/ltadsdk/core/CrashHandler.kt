/*
 * Installs itself as the process-wide default uncaught-exception handler, saves an encrypted JSON
 * crash report under the app's files directory, and then hands the crash on to the handler it
 * replaced. Construction creates an ErrorReporter that uses the crash directory, and asks it to
 * report once at init and again each time the app goes to the background. buildReport gathers
 * memory, device, app and exception details into a nested map, and saveCrashReport encrypts and
 * writes that map. A minute after construction the handler checks once that it is still the
 * default and takes over again if it was replaced.
 */
package com.elvazo.ltadsdk.core

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug
import android.text.TextUtils
import com.elvazo.ltadsdk.api.internal.IAppLifecycle
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class CrashHandler(context: Context) : Thread.UncaughtExceptionHandler {

    var context: Context = context

    /**
     * The handler that crashes are forwarded to; scheduleHandlerReset may replace it with a
     * handler installed later, while originalHandler keeps the one present at construction.
     */
    var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private var originalHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Per-thread flag, true only while defaultHandler is running, so a crash routed back here from
     * that handler is recognised.
     */
    private val chaining = ThreadLocal<Boolean>()
    var reporter: ErrorReporter? = null
    var version: String = ""

    init {
        reporter = ErrorReporter()
        reporter!!.setCrashDirProvider { getCrashDir(this.context) }
        reporter!!.report("init")

        // Read before this instance is installed, so it never points back to this handler here.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        originalHandler = defaultHandler

        // 替换默认的崩溃处理器
        Thread.setDefaultUncaughtExceptionHandler(this)

        //监听应用退到后台，通知上报器
        AppContextHolder.addLifecycle(object : IAppLifecycle.Wrapper() {
            override fun onAppForeground(timePause: Int) {
            }

            override fun onAppBackground(windowHashCode: Int, timePause: Long) {
                if (reporter != null) {
                    reporter!!.report("onAppBackground")
                }
            }

        })

        scheduleHandlerReset()
    }

    /**
     * 崩溃日志的保存目录
     */
    fun getCrashDir(context: Context): File {
        val file = File(context.filesDir, "yltmbad" + "/crash")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * 崩溃日志保存
     * 当崩溃时收集当前内存信息、设备信息、app信息并写入文件
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // A chained handler that passes the crash back here goes on to the original default handler.
        if (chaining.get() == true) {
            originalHandler?.uncaughtException(thread, ex)
            return
        }
        // Once FirstInitState.check passes, every crash is saved. Before that, a crash is saved
        // only when its stack has a frame from a com.elvazo.ltadsdk class.
        var isSdkCrash = true
        // 判断是否是我们SDK的错误
        if (!FirstInitState.check(context)) {
            isSdkCrash = false
            var st: StackTraceElement
            // Scans every frame; one frame from an SDK class is enough to save the report.
            for (temp in ex.stackTrace) {
                st = temp
                if (st.className.contains("com.elvazo.ltadsdk")) {
                    isSdkCrash = true
                    break
                }
            }
        }

        if (isSdkCrash) {
            try {
                // Saving errors are logged and swallowed so that delegation to the next handler
                // still happens.
                saveCrashReport(buildReport(ex, false))
            } catch (t: Throwable) {
                SYLog.logException(t)
            }
        }

        //采集崩溃日志
        EventTracker.instance.track("crash")

        // Cleared in finally so the flag does not stay set on this thread if the delegate throws.
        chaining.set(true)
        try {
            defaultHandler?.uncaughtException(thread, ex)
        } finally {
            chaining.set(false)
        }
    }

    /**
     * 一分钟后检查默认的崩溃处理器是否被替换，若被替换则重新设置为当前处理器
     */
    fun scheduleHandlerReset() {
        TaskScheduler2.scheduleTimeout({
            // The check runs only once. If another handler took over, it becomes the delegate and
            // this handler installs itself again on top.
            if (Thread.getDefaultUncaughtExceptionHandler() != this@CrashHandler) {
                defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(this@CrashHandler)
            }
        }, 60000)
    }

    /**
     * 构建崩溃日志信息
     */
    fun buildReport(e: Throwable, errorFree: Boolean): Map<String, Any?> {
        // errorFree only picks the eventid; uncaughtException passes false, which gives sdk_crash.
        val eventId = if (errorFree) "sdk_error" else "sdk_crash"

        val processMemory: MutableMap<String, String> = mutableMapOf()
        val memoryContext = AppContextHolder.context
        if (memoryContext != null) {
            try {
                val activityManager = memoryContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // 获取当前进程的内存信息
                val memoryInfos: Array<Debug.MemoryInfo> =
                    activityManager.getProcessMemoryInfo(intArrayOf(android.os.Process.myPid()))
                // totalPss is in kilobytes, so a value of 204800 is written as 200MB.
                if (memoryInfos.isNotEmpty()) {
                    val memoryInfo: Debug.MemoryInfo = memoryInfos[0]
                    processMemory["app_memory"] =
                        "${memoryInfo.totalPss / 1024}MB"
                }

                val mi = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(mi)
                // totalMem and availMem are in bytes and are divided with truncation, so
                // 4294967296 becomes 4096MB.
                processMemory["sys_total_memory"] = "${(mi.totalMem / (1024 * 1024)).toString()}MB" // 总内存
                processMemory["sys_avail_memory"] = "${(mi.availMem / (1024 * 1024))}MB" // 可用内存
            } catch (t: Throwable) {
            }
        }

        val tmpNet = NetConnectObserve.getInstance()
        tmpNet.refresh()
        val networkValue = if (!TextUtils.isEmpty(tmpNet.connType)) tmpNet.connType else ""

        // The cached id wins, otherwise the stored "deviceId" value or an empty string is used.
        // The result is written back to the cache so later reports skip the storage read.
        val deviceId = if (!TextUtils.isEmpty(DeviceIdCache.deviceId)) DeviceIdCache.deviceId else SpStorage.read(AppContextHolder.context,"deviceId","") as String? ?:""
        DeviceIdCache.deviceId = deviceId ?: ""

        val foreground = if (AppContextHolder.mainProcess) 1 else 0


        val device: MutableMap<String, String> = mutableMapOf()
        // Build.MANUFACTURER is used only when DeviceInfo has no value yet, and it is kept there
        // for later calls.
        if (TextUtils.isEmpty(DeviceInfo.manufacturer)) {
            DeviceInfo.manufacturer = Build.MANUFACTURER
        }
        device["manuf"] = DeviceInfo.manufacturer
        device["model"] = DeviceInfo.model
        device["brand"] = DeviceInfo.brand
        device["os_version"] = DeviceInfo.osVersion
        device["screen"] = "${DeviceInfo.getScreenWidth(context)}x${DeviceInfo.getScreenHeight(context)}"
        device["conn_type"] = networkValue as String
        device["locale"] = Locale.getDefault().toString()

        val app: MutableMap<String, String> = mutableMapOf()
        app["app_name"] = PackageUtils.getAppName(context)
        app["app_version"] = PackageUtils.getVersionName(context)
        app["bundle_id"] = PackageUtils.getPackageName(context)

        val strWriter = StringWriter()
        e.printStackTrace(PrintWriter(strWriter))

        val exception: MutableMap<String, String> = mutableMapOf()
        exception["message"] = e.message ?: ""
        exception["stacktrace"] = strWriter.toString()
        exception["cause"] = if (e.cause != null) e.cause.toString() else ""

        return mapOf(
            "sessionid" to AppContextHolder.sessionId,
            "ts" to System.currentTimeMillis(),
            "device" to device,
            "app" to app,
        "exception" to exception,

        "memory_info" to processMemory,
        "deviceid" to deviceId,
        "eventid" to eventId,
        "foreground" to foreground,
        "appid" to (ConfigCache.config?.appId ?: ""),

        "oaid" to DeviceIdentifiers.getOaid(AppContextHolder.context, null),
        "dura" to AppContextHolder.lastUpdateTime,
        "ver" to version,
        "plgver" to CrashHolder.pluginVersion,
        "requestid" to UniqueIdGenerator.instance.generateUniqueId()
        )

    }

    /**
     * Throws on file or JSON errors; the only caller shown, uncaughtException, catches them.
     */
    @Throws(IOException::class, JSONException::class)
    fun saveCrashReport(map: Map<String, Any?>) {
        //寫到文件中
        val dir: File = getCrashDir(context)
        // The name comes from the current milliseconds, so a second report in the same millisecond
        // reuses the name and writeText replaces the first.
        val file = File(dir, "crash_" + System.currentTimeMillis() + ".json")
        if (!file.exists()) {
            file.createNewFile()
        }
        // The whole report is serialized to JSON and encrypted as a single string. The file holds
        // only crash_version 1 and that string under crash_data, printed with an indent of 2.
        val crypto = Crypto.encrypt(JSONObject(map).toString(), "crash-key-placeholder-0000000000")
        val reportJson = JSONObject()
        reportJson.put("crash_version", 1)
        reportJson.put("crash_data", crypto)

        file.writeText(reportJson.toString(2))
    }
}
