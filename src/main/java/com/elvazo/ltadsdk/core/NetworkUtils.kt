/*
 * Provides two device checks: whether the active network is validated and uses a requested
 * transport, and whether the device brand appears in a configured allow string.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import java.util.Locale

object NetworkUtils {

    // 0 WiFi 1 蜂窝网络，其他值只要求网络已验证
    fun isNetworkType(context: Context?, type: Int): Boolean {
        if (context == null) {
            return false
        }
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm.activeNetwork == null) {
            return false
        }
        val info = cm.getNetworkCapabilities(cm.activeNetwork)
        // A network that is unvalidated or has no capabilities always gives false, whatever type
        // is asked for.
        if (info?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true) {
            return when (type) {
                0 -> {
                    info.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                }
                1 -> {
                    info.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                }
                else -> true
            }
        }
        return false
    }

    /**
     * Reads the fuc_lis_apsta config value. An empty value, including one left after a failed
     * read, denies, and exactly "all" allows. Any other value is a substring match on the
     * lowercased Build.BRAND. For example, "xiaomi,oppo" allows brand "oppo", and also "mi", since
     * that is a substring too.
     */
    fun isBrandAllowed(context: Context?): Boolean {
        try {
            var apst: String = ""
            try {
                apst = ConfigHelper.getString(context, "fuc_lis_apsta", "") ?: ""
            } catch (t: Throwable) {
                SYLog.logException(t)
            }
            val brand = Build.BRAND.lowercase(Locale.getDefault())
            SYLog.log("apst=$apst, brand=$brand")
            if (apst.isEmpty()) {
                return false
            }
            if (apst.equals("all")) {
                return true
            }
            return apst.contains(brand)
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
        return false
    }

}
