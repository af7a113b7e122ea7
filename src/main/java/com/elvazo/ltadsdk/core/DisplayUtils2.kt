/*
 * Helpers for dp and pixel conversion using the system display density, hex parsing, safe activity
 * launch, timing and exception-swallowing execution. Each helper is an independent extension or
 * function on this object and shares no state.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.SparseArray

/**
 * 尺寸转换类
 */
object DisplayUtils2 {
    /**
     * The first alternative matches a run of hex digits that contains a colon; the second matches
     * runs of digits and dots.
     */
    val URL_REGEX = Regex("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)")

    fun Int.dpToPx(): Int {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (this * Resources.getSystem().displayMetrics.density + 0.5).toInt()  // 公式：d(像素)=d(dp)×density
    }

    fun Int.pxToDp(): Int {
        var ret = this
        try {
            // If reading the density throws, the original value is returned unchanged.
            ret = (ret / Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        } catch (e: Exception) {
        }
        return ret
    }

    fun Float.dpToPx(): Float {
        // No rounding here, unlike the Int version.
        return (this * Resources.getSystem().displayMetrics.density).toFloat()
    }

    fun Float.pxToDp(): Float {
        var ret = this
        try {
            ret = (ret / Resources.getSystem().displayMetrics.density)
        } catch (e: Exception) {
        }
        return ret
    }

    fun Intent.start(context: Context): Boolean {
        return try {
            context.startActivity(this)
            true
        } catch (e: Throwable) {
            SYLog.logException(e)
            false
        }
    }

    /**
     * Converts the first four bytes of a hex string to an Int.
     *
     * @return                          The integer converted from hex, or 0 if there are fewer than four bytes or parsing fails
     */
    fun String.hexToInt(): Int {
        return try {
            val arr = hexToBytes()
            // Bytes are combined big-endian, and "and 0xFF" stops sign extension of negative
            // bytes: "00 00 01 02" gives 258. Bytes after the fourth are ignored.
            if (arr != null && arr.size >= 4) {
                (arr[0].toInt() and 0xFF).shl(24) or
                        (arr[1].toInt() and 0xFF).shl(16) or
                        (arr[2].toInt() and 0xFF).shl(8) or
                        (arr[3].toInt() and 0xFF)
            } else {
                0
            }
        } catch (e: Throwable) {
            0
        }
    }

    fun String.hexToBytes(): ByteArray? {
        return try {
            // Whitespace and every "0x" are removed: "0x1A 2B" becomes "1A2B" and yields two
            // bytes. An odd length drops the last character, and a non-hex pair throws, which
            // leads to null.
            val hex = this.replace(Regex("\\s|0x"), "")
            ByteArray(hex.length / 2).also { byte ->
                for (i in byte.indices) {
                    val index = i * 2
                    // 每两个十六进制字符转换为一个字节
                    byte[i] = hex.substring(index, index + 2).toInt(16).toByte()
                }
            }
        } catch (e: Throwable) {
            null
        }
    }

    fun measureBlock(func: () -> Unit, message: String) {
        val startTime = System.currentTimeMillis()
        SYLog.log("$message start ts=$startTime")
        // If func throws, the end line is never logged.
        func()
        SYLog.log("$message end cost=${System.currentTimeMillis() - startTime}")
    }

    fun <R> runSafely(block: () -> R) {
        try {
            // The block's result is discarded; only exceptions are handled, by logging them.
            block()
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
    }

    /**
     * indexOfKey returns a negative value when the key is absent.
     */
    inline fun <T> SparseArray<T>.containsKey(key: Int): Boolean = indexOfKey(key) >= 0
}
