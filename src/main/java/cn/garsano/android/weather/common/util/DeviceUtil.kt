/*
 * Answers device questions for the app: whether a dial screen exists, device identifiers, the
 * Wi-Fi MAC address, total RAM, emulator and manufacturer checks, and a high-end test. Most
 * methods read Build fields, /proc/meminfo or system services reached through MainApp.application,
 * so that application must be set before they run. isRealPhone combines canDial with isEmulator,
 * and isHighEndDevice combines ScreenUtil width with getTotalMemory. The only state is the imei
 * cache, which getCachedImei reads and fetchImei writes.
 */
package cn.garsano.android.weather.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager

import cn.garsano.android.weather.module.app.MainApp

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.net.NetworkInterface
import java.util.Collections

object DeviceUtil {
    /**
     * Last identifier stored by fetchImei; it starts empty, so the first getCachedImei call always
     * goes to fetchImei.
     */
    private var imei = ""

    /**
     * 检查设备是否能打电话
     */
    fun Context.canDial(): Boolean {
        val intent = Intent()
        intent.data = Uri.parse("tel:1111111")
        intent.action = Intent.ACTION_DIAL
        // Nothing is launched; resolveActivity only checks whether some installed activity handles
        // a dial of a tel URI, and null means none does.
        val componentName = intent.resolveActivity(packageManager)
        return componentName != null
    }

    /**
     * 获取androidId
     */
    fun getAndroidId(): String {
        val androidId = Settings.System.getString(
            MainApp.application.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        return androidId
    }

    /**
     * Once fetchImei has stored a non-empty value it is returned directly; while the cache is
     * empty, every call queries the system again.
     */
    fun getCachedImei(): String {
        if (imei.isNotEmpty()) return imei
        return fetchImei()
    }

    /**
     * 获取移动端IMEI值（国际移动设备识别码），Android 10.0及以上返回空
     */
    @SuppressLint("HardwareIds")
    fun fetchImei(): String {
        // API 29 and above returns an empty string without touching the cache.
        if (Build.VERSION.SDK_INT >= 29) return ""
        // When MmkvUtil.isDeviceIdAllowed returns false, the result is also empty and the cache
        // keeps its old value.
        if (!MmkvUtil.isDeviceIdAllowed()) return ""
        val telephonyMgr =
            MainApp.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // A null result becomes an empty string. That text is empty, so
        // it is not remembered.
        imei = if (Build.VERSION.SDK_INT >= 26) {
            // API 26 and up read the imei property; older releases use deviceId instead.
            telephonyMgr.imei ?: ""
        } else {
            telephonyMgr.deviceId ?: ""
        }
        return imei
    }

    @SuppressLint("MissingPermission")
    fun getWlanMacAddress(): String {
        var mac = ""

        try {
            // getNetworkInterfaces can throw; the catch below logs the error and the method then
            // returns an empty string.
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                // Only the interface named wlan0, in any letter case, is used, and the first match
                // ends the search.
                if (nif.name.equals("wlan0", ignoreCase = true)) {
                    val macBytes = nif.hardwareAddress ?: return ""

                    val macText = StringBuilder()
                    for (b in macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A
                        // and 0xFF build "0A:FF:".
                        macText.append(String.format("%02X:", b))
                    }

                    if (macText.isNotEmpty()) {
                        // Drops the trailing colon, turning "0A:FF:" into "0A:FF"; an empty
                        // address skips this and yields an empty string.
                        macText.deleteCharAt(macText.length - 1)
                    }
                    return macText.toString()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Reached only when no wlan0 interface exists or an exception was caught.
        return mac
    }

    /**
     * 获取Android设备总内存
     */
    fun getTotalMemory(): Long {
        return try {
            val fileReader = FileReader("/proc/meminfo")

            val localBufferedReader = BufferedReader(fileReader, 2048)
            // Only the first line is read, and it must contain the MemTotal label.
            val firstLine = localBufferedReader.readLine()!!
            val result = firstLine.substring(firstLine.indexOf("MemTotal:"))
            localBufferedReader.close()

            // 后面会有很多空格，使用正则过滤
            val digits = "\\D+".toRegex().replace(result, "")
            // A line such as "MemTotal: 3921504 kB" leaves "3921504", the total in kB; an
            // IOException returns 0 instead.
            digits.toInt().toLong()
        } catch (e: IOException) {
            e.printStackTrace()
            0
        }
    }

    /**
     * canDial is a member extension, so it can be called on context here inside the object.
     */
    fun isRealPhone(context: Context) = context.canDial() && !isEmulator()

    // 如果是模拟器，返回true
    fun isEmulator(): Boolean {
        // Any single match marks an emulator; the fingerprint checks for vbox and test-keys ignore
        // case, while the model and manufacturer checks are case-sensitive.
        val isEmulator = (
            Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("vbox", true)
                || Build.FINGERPRINT.contains("test-keys", true)
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (
                    Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith(
                        "generic"
                    )
                    )
                || "google_sdk" == Build.PRODUCT
            )
        return isEmulator
    }

    /**
     * 是否荣耀品牌手机
     */
    fun isHonor(): Boolean {
        // Compares Build.MANUFACTURER ignoring case; isHuawei and isVivo use the same test with
        // their own names.
        return Build.MANUFACTURER.equals("HONOR", true)
    }

    /**
     * 是否华为品牌手机
     */
    fun isHuawei(): Boolean {
        return Build.MANUFACTURER.equals("HUAWEI", true)
    }

    /**
     * 是否高端机，context 可能为 null
     */
    fun isHighEndDevice(context: Context?): Boolean {
        // A null context counts as high end, without measuring anything.
        if (context == null) return true

        val screenHeight = ScreenUtil.getScreenHeightPx(context)
        val screenWidth = ScreenUtil.getScreenWidthPx(context)
        // Dividing kB by 1048576 gives GB: 3921504 kB is about 3.74 and passes the 3 GB test,
        // while a failed read of 0 fails it.
        val memory = getTotalMemory()

        // 屏幕宽度不足720像素不算高端机
        if (720 > screenWidth) return false

        // 内存单位为KB，需不少于3GB，且不是LG机型
        return memory / 1048576f >= 3f && !Build.MODEL.contains("LG")
    }

    /**
     * 是否vivo品牌手机
     */
    fun isVivo(): Boolean {
        return Build.MANUFACTURER.equals("vivo", true)
    }

    /**
     * 是否为Android 13及以上的vivo手机
     */
    fun isVivoOnNewAndroid(): Boolean {
        // TIRAMISU is API 33.
        return isVivo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }
}
