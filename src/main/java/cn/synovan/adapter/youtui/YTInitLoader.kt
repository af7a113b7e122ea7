package cn.synovan.adapter.youtui

import sdk.NotificationSetup
import sdk.AllianceSdk
import android.content.Context
import android.os.Handler
import android.os.Looper
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.module.app.MainApp
import com.alliance.ssp.ad.api.SAAllianceAdInitParams
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig

/**
 * Starts the ad SDK and receives its init outcome through NotificationSetup. The outcome is
 * logged, and success is reported to mediation on the main looper.
 */
class YTInitLoader : MediationCustomInitLoader(), NotificationSetup {

    override fun getNetworkSdkVersion(): String = AllianceSdk.getYouTuiADNSDKVersion()

    override fun initializeADN(
        p0: Context?,
        config: MediationCustomInitConfig,
        p2: MutableMap<String, Any>?
    ) {
        val sdkConfig = SAAllianceAdInitParams.b_2()
        // Initialization is given the MainApp instance; p0 and p2 are not used.
        AllianceSdk.init(config.appId, MainApp.getInstance(), sdkConfig.s(), this)
    }

    override fun initResult(p0: Boolean, p1: String?) {
        LogUtil.print("YTInitLoader initResult => $p1")
        if (p0) Handler(Looper.getMainLooper()).post { callInitSuccess() }
    }

}
