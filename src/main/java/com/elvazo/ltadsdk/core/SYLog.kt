/*
 * Writes log records to a size-capped rolling file, but only after init has turned logging on.
 * Each record starts with a timestamp, a tag and the calling class, method and line, found by
 * walking the current thread's stack. Every write path catches its own exceptions, so logging
 * never throws into callers. reportError can also pass the throwable on to errorHandler.
 */
package com.elvazo.ltadsdk.core

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object SYLog {

    data class CallerInfo(val tag: String, val className: String, val methodName: String, val lineNumber: Int)

    /**
     * When false, every write returns early. fileWriter is created only by init(true, ...), so
     * nothing reaches a file before that call.
     */
    var enabled: Boolean = false
    private var fileWriter: RollingFileWriter? = null // 日志文件持久化

    /**
     * Called only from reportError, and only when report is true and err is non-null.
     */
    var errorHandler: ((Throwable) -> Unit)? = null

    fun init(enabled: Boolean, context: Context) {
        this.enabled = enabled
        if (enabled) {
            val sdkDir = buildString {
                append('y')
                append("ltmb")
                append('a')
                append('d')
            }.lowercase()
            val logDir = buildString {
                append('l')
                append('o')
                append('g')
            }
            // Uses the app's external files dir and falls back to internal filesDir when
            // getExternalFilesDir returns null. The result of mkdirs is not checked.
            val dir = context.getExternalFilesDir("$sdkDir/$logDir") ?: File(context.filesDir, "$sdkDir/$logDir")
            if (!dir.exists()) dir.mkdirs()
            val logFile = buildString {
                append('s')
                append('y')
                append('a')
                append('d')
                append('.')
                append('l')
                append('o')
                append('g')
            }
            // The cap passed in is 3 * 1024 * 1024 = 3,145,728 bytes.
            fileWriter = RollingFileWriter(File(dir, logFile).absolutePath, 3 * 1024 * 1024L)
        }
    }

    fun logDebugTagged(tag: String, message: String) {
        writeRecord(tag, message)
    }

    /**
     * Uses an empty tag, so the record is tagged "SYAd" with no suffix.
     */
    fun logDebug(message: String) {
        logTagged("", message)
    }

    fun logTagged(tag: String, message: String) {
        if (enabled) writeRecord(tag, message)
    }

    fun log(message: String) {
        writeRecord("", message)
    }

    /**
     * message defaults to "", so a caller-prefix line ending in "▶ " is written first, followed by
     * a separate stack-trace line.
     */
    fun logException(err: Throwable?) {
        try {
            writeRecord("", stackTrace = err)
        } catch (ex: Throwable) {

        }
    }

    fun reportError(message: String, err: Throwable? = null, report: Boolean = false) {
        try {
            writeRecord("", message = message, stackTrace = err)
            if (report) {
                err?.let { errorHandler?.invoke(it) }
            }
        } catch (ex: Throwable) {

        }
    }

    @SuppressLint("SimpleDateFormat")
    private fun writeRecord(options: String, message: String? = "", stackTrace: Throwable? = null) {
        try {
            if (!enabled) return
            val info = getCallerInfo(options)
            val tagPrefix = info.tag
            val content = "[${info.className} ${info.methodName}:${info.lineNumber}] ▶ $message"

            fileWriter?.let {
                var dateTime = ""
                if (!TextUtils.isEmpty(content)) {
                    val time = System.currentTimeMillis()
                    try {
                        // A new formatter is built per record and uses the default locale and time
                        // zone.
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                        val c = Date()
                        c.time = time
                        dateTime = sdf.format(c)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    it.write("$dateTime, $tagPrefix, $content")
                }
                // The stack trace is written as its own line with a fresh timestamp. If formatting
                // fails, that timestamp is empty.
                stackTrace?.apply {
                    val time = System.currentTimeMillis()
                    try {
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                        val c = Date()
                        c.time = time
                        dateTime = sdf.format(c)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        dateTime = ""
                    }
                    it.write("$dateTime, $tagPrefix, ${stackTrace.stackTraceToString()}")
                }
            }
        } catch (ex: Throwable) {

        }
    }

    /**
     * Scanning starts at index 5 and takes the first frame whose class is not SYLog. So frames
     * from this object's own methods are skipped by name, whatever their depth.
     */
    private fun getCallerInfo(tag: String): CallerInfo {
        if (!enabled) return CallerInfo("SYAdUnknown", "Unknown", "Unknown", 0)
        val thread = Thread.currentThread()
        val stackTrace = thread.stackTrace
        for (i in 5 until stackTrace.size) {
            val element = stackTrace[i]
            if (element.className != SYLog::class.java.name) {
                // Only the text after the last '.' is kept, so a nested class still shows its
                // $-joined name.
                val callerClass = element.className.substringAfterLast('.')
                // An empty tag gives "SYAd", and a tag "net" gives "SYAd_net".
                val callerTag = (if (tag != "") "SYAd_" else "SYAd") + tag
                val methodName = element.methodName
                val lineNumber = element.lineNumber
                return CallerInfo(callerTag, callerClass, methodName, lineNumber)
            }
        }
        // Reached when every frame from index 5 onward belongs to SYLog, or the stack has fewer
        // than six frames.
        return CallerInfo("SYAdUnknown", "Unknown", "Unknown", 0)
    }

}
