package cn.garsano.android.weather.common

import com.umeng.analytics.MobclickAgent
import cn.garsano.android.weather.module.app.MainApp

/** One-off analytics events by name. */
object UMENG {
    @JvmStatic
    fun log(event: String) {
        MobclickAgent.onEvent(MainApp.getInstance(), event)
    }
}
