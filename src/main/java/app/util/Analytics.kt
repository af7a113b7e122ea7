/*
 * Sends a named analytics event through MobclickAgent with the app instance, attaching the string
 * map only when a non-null one is given.
 */
package app.util

import cn.garsano.android.weather.module.app.MainApp
import com.umeng.analytics.MobclickAgent

object Analytics {

    fun trackEvent(event: String, map: HashMap<String, String>? = null) {
        if (map != null) {
            MobclickAgent.onEvent(MainApp.instance(), event, map)
        } else {
            MobclickAgent.onEvent(MainApp.instance(), event)
        }
    }
}
