package cn.garsano.android.weather.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import cn.garsano.android.weather.module.app.MainApp

object DeviceInfoUtil {
    /**
     * The phone's IMEI when the user allowed phone-state access and the system hands it out;
     * otherwise "" (recent Android versions refuse it to apps).
     */
    @JvmStatic
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMEI(): String {
        if (!MmkvUtil.hasPhoneStatePms()) return ""
        return try {
            val tm = MainApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            tm?.imei ?: ""
        } catch (e: SecurityException) {
            ""
        } catch (e: RuntimeException) {
            ""
        }
    }
}
