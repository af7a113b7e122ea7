package cn.garsano.android.weather.common.util

import cn.garsano.android.weather.module.app.MainApp
import cn.garsano.weather.sy.R

/** Addresses of the app's documents (privacy policy, user agreement), from string resources. */
object AppLinks {
    @JvmStatic
    fun getPrivacyUrl(): String = MainApp.getInstance().getString(R.string.privacy_policy_url)

    object Main {
        @JvmStatic
        fun privacyPolicyUrl(): String = getPrivacyUrl()
    }
}
