package cn.garsano.android.weather.common.util

import android.content.Context
import cn.garsano.android.weather.module.app.MainApp
import java.util.UUID

object CommonUtil {
    private const val PREFS = "common_util"
    private const val KEY_BD_CPU_OUTER_ID = "bd_cpu_ad_outer_id"

    /**
     * The app's own device id for content-ad networks that ask for one instead of the IMEI: made
     * once at random (no hardware id) and kept for this install.
     */
    @JvmStatic
    val bDCpuAdOuterId: String
        get() {
            val prefs = MainApp.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            prefs.getString(KEY_BD_CPU_OUTER_ID, null)?.let { return it }
            val id = UUID.randomUUID().toString().replace("-", "")
            prefs.edit().putString(KEY_BD_CPU_OUTER_ID, id).apply()
            return id
        }
}
