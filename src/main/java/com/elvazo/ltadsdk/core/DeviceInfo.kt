/*
 * Gathers device and system details and keeps each in a field of one shared object, so later calls
 * return the stored value. An empty string, 0 or -1 marks a field as not yet read. Several getters
 * treat an empty or zero result as unread and read again on the next call, while getBootInitTime,
 * getBootTime and getUiModeType store a fallback and never reread. Methods that read files, system
 * properties or a shell process are synchronized on the object. Most failures are logged through
 * SYLog rather than thrown, and getOperatorType drops them silently.
 */
package com.elvazo.ltadsdk.core

import android.Manifest
import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.SystemClock
import android.system.Os
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object DeviceInfo {
    /**
     * Milliseconds since the epoch; -1 until getBootTime has run.
     */
    private var bootTime = -1L
    /**
     * -1 until getBootInitTime has run; afterwards it holds the property value or 0.
     */
    private var bootInitTime = -1L
    private var dataAccessStamp = ""
    private var bootId = ""

    /**
     * Reads the kernel boot id file and keeps only its first line, trimmed. If the file is missing
     * or the read throws, the field stays empty and the next call tries again.
     */
    @Synchronized
    fun getBootId(): String {
        if (TextUtils.isEmpty(bootId)) {
            try {
                val f = File("/proc/sys/kernel/random/boot_id")
                if (f.exists()) {
                    f.inputStream().bufferedReader(Charsets.UTF_8).use {
                        bootId = it.readLine().trim()
                    }
                }
            } catch (throwable: Throwable) {
                SYLog.logException(throwable)
            }
        }
        return bootId
    }

    private var buildTime = ""

    private var manufacturer = ""

    private var screenWidth = 0
    private var screenHeight = 0
    private var densityDpi = 0

    /**
     * 0-未知
     * 1-移动网络
     * 2-联通网络
     * 3-电信网络
     * 4-广电网络
     */
    private var operatorType = 0

    private var brand = ""

    /**
     * 0-未知
     * 3-电视
     */
    private var uiModeType = -1

    private var model = ""

    private var osVersion = ""

    /**
     * Each Build getter copies a Build constant into its field on the first call; an empty value
     * is read again next time.
     */
    fun getOsVersion(): String {
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = Build.VERSION.RELEASE
        }
        return osVersion
    }

    fun getBuildTime(): String {
        if (TextUtils.isEmpty(buildTime)) {
            // Build.TIME is milliseconds since the epoch, stored as its decimal string.
            buildTime = Build.TIME.toString()
        }
        return buildTime
    }

    /**
     * Builds a seconds.fraction string from the last access time of /data/data. Below API 27 only
     * whole seconds are available, so ".0" is appended. From API 27 on, the seconds and nanosecond
     * fields are joined, e.g. tv_sec 12 and tv_nsec 500000000 give "12.500000000". A failed stat
     * leaves the string empty, so the next call tries again.
     */
    @Synchronized
    fun getDataAccessStamp(): String {
        if (TextUtils.isEmpty(dataAccessStamp)) {
            try {
                val api = Build.VERSION.SDK_INT
                val st = Os.stat("/data/data")
                if (api < 27) {
                    dataAccessStamp = "${st.st_atime}.0"
                } else {
// 获取纳秒级时间戳。
                    val atim = st.st_atim
                    dataAccessStamp = "${atim.tv_sec}.${atim.tv_nsec}"
                }
            } catch (throwable: Throwable) {
                SYLog.logException(throwable)
            }
        }
        return dataAccessStamp
    }

    /**
     * 读取系统属性中的启动初始化时间，读取失败时返回0
     */
    @SuppressLint("PrivateApi")
    @Synchronized
    fun getBootInitTime(): Long {
        try {
            if (bootInitTime > -1) return bootInitTime
            // SystemProperties is reached through reflection. getLong(key, default) returns the
            // default -1 when a key is unset, and that is what sends the lookup on to the second
            // key.
            val clazz = Class.forName("android.os.SystemProperties")
            val method = clazz.getMethod("getLong", String::class.java, Long::class.javaPrimitiveType)
            var i = method.invoke(null, "sys.boot.init_time", -1L) as Long
            if (i == -1L) {
                i = method.invoke(null, "ro.runtime.firstboot", -1L) as Long
            }
            bootInitTime = i
        } catch (throwable: Throwable) {
            SYLog.logException(throwable)
        }
        // A failure or two unset keys end here as 0. The check at the top counts 0 as already
        // read, so the lookup is never repeated.
        if (bootInitTime == -1L) {
            bootInitTime = 0
        }
        return bootInitTime
    }

    /**
     * 开机时间，单位毫秒
     */
    @Synchronized
    fun getBootTime(): Long {
        try {
            if (bootTime > -1L) return bootTime
            // Scans the /proc/stat output for the btime line, whose second space-separated field
            // is seconds; "btime 1000" gives 1000000 ms. An unparsable value sets -1, which leads
            // to the fallback below.
            val process = Runtime.getRuntime().exec("cat /proc/stat")
            InputStreamReader(process.inputStream).use { isr ->
                BufferedReader(isr).use { reader ->
                    reader.readLines().forEach {
                        if (it.startsWith("btime")) {
                            val list = it.split(" ")
                            if (list.size >= 2) {
                                val value = list[1].toLongOrNull()
                                bootTime = if (value != null) {
                                    value * 1000
                                } else {
                                    -1L
                                }
                            }
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            SYLog.logException(throwable)
        }
        // E.g. a wall clock of 900000 ms and 400000 ms since boot give 500000. That estimate is
        // stored, so it is never refreshed.
        if (bootTime == -1L) {
// 读取失败时用当前时间减去开机时长估算
            bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        }
        return bootTime
    }

    fun getModel(): String {
        if (TextUtils.isEmpty(model)) {
            model = Build.MODEL
        }
        return model
    }

    /**
     * The first call fixes the result: 3 when the UI mode service reports a television, otherwise
     * 0. A null context also gives 0, and later calls ignore their context.
     */
    fun getUiModeType(context: Context?): Int {
        if (uiModeType == -1) {
            var type = 0
            val uiModeManager = context?.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
            if (uiModeManager != null) {
                if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
// 电视框
                    type = 3
                }
            }
            uiModeType = type
        }
        return uiModeType
    }

    fun getBrand(): String {
        if (TextUtils.isEmpty(brand)) {
            brand = Build.BRAND
        }
        return brand
    }

    @SuppressLint("MissingPermission")
    fun getOperatorType(context: Context?): Int {
        // 0 is both the unknown value and the unread marker. Without a context, without
        // READ_PHONE_STATE, or with an unlisted SIM operator code, the lookup runs again on every
        // call.
        if (operatorType == 0) {
            var operatorType1 = 0
            try {
                if (context != null) {
                    val permissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    if (permissionResult == PackageManager.PERMISSION_GRANTED) {
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        when (telephonyManager.simOperator) {
                            "46000", "46002", "46004", "46007", "46008" -> {
// 移动
                                operatorType1 = 1
                            }

                            "46001", "46006", "46009" -> {
// 联通
                                operatorType1 = 2
                            }

                            "46003", "46005", "46011" -> {
// 电信
                                operatorType1 = 3
                            }

                            "46020" -> {
// 广电
                                operatorType1 = 4
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
            }
            operatorType = operatorType1
        }
        return operatorType
    }

    /**
     * Pixel width from the context's display metrics. A null context stores 0, so a later call
     * with a context can still fill it; once the value is nonzero it is kept.
     */
    fun getScreenWidth(context: Context?): Int {
        try {
            if (screenWidth == 0) {
                val resources = context?.resources
                val displayMetrics = resources?.displayMetrics
                screenWidth = displayMetrics?.widthPixels ?: 0
            }
        } catch (throwable: Throwable) {
            SYLog.logException(throwable)
        }
        return screenWidth
    }

    /**
     * Same caching as getScreenWidth, using heightPixels.
     */
    fun getScreenHeight(context: Context?): Int {
        try {
            if (screenHeight == 0) {
                val resources = context?.resources
                val displayMetrics = resources?.displayMetrics
                screenHeight = displayMetrics?.heightPixels ?: 0
            }
        } catch (throwable: Throwable) {
            SYLog.logException(throwable)
        }
        return screenHeight
    }

    /**
     * Same caching as getScreenWidth, using the display density in dots per inch.
     */
    fun getDensityDpi(context: Context?): Int {
        try {
            if (densityDpi == 0) {
                val resources = context?.resources
                val displayMetrics = resources?.displayMetrics
                densityDpi = displayMetrics?.densityDpi ?: 0
            }
        } catch (throwable: Throwable) {
            SYLog.logException(throwable)
        }
        return densityDpi
    }

    fun getManufacturer(): String {
        if (TextUtils.isEmpty(manufacturer)) {
            manufacturer = Build.MANUFACTURER
        }
        return manufacturer
    }
}
