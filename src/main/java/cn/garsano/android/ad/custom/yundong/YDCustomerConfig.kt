/*
 * Initializes the AdView SDK as a custom network inside the bytedance mediation layer.
 * initializeADN builds an InitSDKConfig from the mediation app id. It answers the SDK's
 * device-information questions from stored permission flags and identifiers held by the app, then
 * starts the SDK and reports success to mediation through callInitSuccess. The inherited isInit
 * flag gates the whole body, so a repeated call does nothing. getNetworkSdkVersion only forwards
 * the SDK's own version string.
 */
package cn.garsano.android.ad.custom.yundong

import android.app.Application
import android.content.Context
import cn.garsano.android.weather.common.util.CommonUtil
import cn.garsano.android.weather.common.util.Log
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.module.app.MainApp
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.open.ad.polyunion.newedition.contract.DeniedUpDeviceInfo
import com.open.ad.polyunion.newedition.contract.InitSDKListener
import com.open.ad.polyunion.view.AdView
import com.open.ad.polyunion.view.InitSDKConfig

class YDCustomerConfig : MediationCustomInitLoader() {
    override fun initializeADN(
        context: Context?,
        mediationCustomInitConfig: MediationCustomInitConfig,
        extras: Map<String, Any?>?
    ) {
        if (!isInit) {
            val config = InitSDKConfig.Builder()
                .AppId(mediationCustomInitConfig.appId)
                .appName("weather_sy")
                .RewardVideoScreenDirection(1)
                .debug(false)
                .setDeniedUpDeviceInfo(object : DeniedUpDeviceInfo() {
                    // Location use is offered to the SDK only when MmkvUtil reports that
                    // permission as granted; the phone-state check below works the same way.
                    override fun isCanUseLocation(): Boolean {
                        return MmkvUtil.hasLocationPms()
                    }

                    override fun isCanUsePhoneState(): Boolean {
                        return MmkvUtil.hasPhoneStatePms()
                    }

                    override fun getDevImei(): String {
                        return CommonUtil.bDCpuAdOuterId
                    }
                })
                .setOaidProvider {
                    // Passed as a lambda, so the OAID is read from MainApp when the SDK calls the
                    // provider, not when the config is built.
                    MainApp.instance.oaId
                }.build()

            AdView.initSDK(context as Application, config, object : InitSDKListener {
                override fun initializeSucceed() {
                    Log.d("云洞 initializeSucceed")
                    callInitSuccess()
                }

                // No mediation callback is made on this path, only a log line.
                override fun initializeFail() {
                    Log.d("云洞 initializeFail")
                }

            })
        }
    }

    override fun getNetworkSdkVersion(): String {
        return AdView.getSDKVersion()
    }
}
