package cn.garsano.android.weather.common.util

import android.util.Log

/**
 * One log helper for the app and the ad code. Every form writes to logcat; the one-argument forms
 * use the default tag.
 */
object LogUtil {
    private const val TAG = "Weather"

    @JvmStatic fun d(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun d(msg: String?) = write(Log.DEBUG, TAG, msg)
    @JvmStatic fun i(tag: String?, msg: String?) = write(Log.INFO, tag, msg)
    @JvmStatic fun i(msg: String?) = write(Log.INFO, TAG, msg)
    @JvmStatic fun v(msg: String?) = write(Log.VERBOSE, TAG, msg)
    @JvmStatic fun debug(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun info(tag: String?, msg: String?) = write(Log.INFO, tag, msg)
    @JvmStatic fun warn(tag: String?, msg: String?) = write(Log.WARN, tag, msg)
    @JvmStatic fun error(tag: String?, msg: String?) = write(Log.ERROR, tag, msg)
    @JvmStatic fun error(msg: String?) = write(Log.ERROR, TAG, msg)
    @JvmStatic fun log(tag: String?, msg: String?) = write(Log.DEBUG, tag, msg)
    @JvmStatic fun log(msg: String?) = write(Log.DEBUG, TAG, msg)
    @JvmStatic fun logError(msg: String?) = write(Log.ERROR, TAG, msg)
    @JvmStatic fun logMessage(msg: String?) = write(Log.INFO, TAG, msg)
    @JvmStatic fun logWithTag(tag: String?, msg: String?) = write(Log.INFO, tag, msg)
    @JvmStatic fun print(msg: String?) = write(Log.INFO, TAG, msg)

    private fun write(priority: Int, tag: String?, msg: String?) {
        Log.println(priority, if (tag.isNullOrEmpty()) TAG else tag, msg ?: "null")
    }
}
