/*
 * Registers the Kuaishou ad SDK as a custom network with the mediation layer. initializeADN builds
 * an SdkConfig from the mediation app id and attaches a controller that answers the SDK's privacy
 * questions from stored user settings. It then starts the SDK. The mediation layer learns that the
 * SDK is ready only through callInitSuccess in the start callback, and a start failure is only
 * logged.
 */
package cn.garsano.android.ad.custom.kuaishou

import android.content.Context

import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.module.app.MainApp

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsCustomController
import com.kwad.sdk.api.KsInitCallback
import com.kwad.sdk.api.SdkConfig

class KsCustomerConfig : MediationCustomInitLoader() {

    /**
     * Reports the Kuaishou SDK's own version string to the mediation layer.
     */
    override fun getNetworkSdkVersion(): String {
        return KsAdSDK.getSDKVersion()
    }

    override fun initializeADN(context: Context, config: MediationCustomInitConfig, extra: MutableMap<String, Any>?) {
        KsAdSDK.init(
            context,
            SdkConfig.Builder().appId(config.appId).appName("weather_sy")
                .customController(object : KsCustomController() {
                    // Location access follows the user's stored permission flag, which is read
                    // again on each call.
                    override fun canReadLocation(): Boolean {
                        LogUtil.debug("KsCustomer", "canReadLocation = " + MmkvUtil.isLocationAllowed())
                        return MmkvUtil.isLocationAllowed()
                    }

                    // Returns false, so the SDK is told not to use OAID; the stored OAID flag is
                    // only logged here.
                    override fun canUseOaid(): Boolean {
                        LogUtil.debug("KsCustomer", "canuseoaid = " + MmkvUtil.isOaidAllowed())
                        return false
                    }

                    // Hands over the app's OAID only when the stored flag allows it, and otherwise
                    // falls back to the base controller's default.
                    override fun getOaid(): String {
                        LogUtil.debug("KsCustomer", "getOaid = " + MainApp.getInstance().oaId)
                        return if (MmkvUtil.isOaidAllowed()) {
                            MainApp.getInstance().oaId
                        } else {
                            super.getOaid()
                        }
                    }
                }).setStartCallback(object : KsInitCallback {
                    override fun onFail(code: Int, msg: String?) {
                        LogUtil.debug("KsCustomer", "KsAdSDK start onFail code=$code msg=$msg")
                    }

                    // Readiness is signalled to mediation here, so initialization counts as
                    // complete only after start succeeds.
                    override fun onSuccess() {
                        callInitSuccess()
                        LogUtil.debug("KsCustomer", "KsAdSDK start onSuccess")
                    }
                }).build()
        )
        // start runs after init has registered the config, and its outcome arrives through the
        // start callback set above.
        KsAdSDK.start()

    }
}
