/*
 * Starts LTAdSdk for the mediation framework. initializeADN skips the work when isInit() is true,
 * and otherwise runs initSDK on a new thread after enabling privacy. initSDK passes the app id, a
 * device-info listener that answers from MmkvUtil flags and OAID sources, and an init listener. On
 * success, callInitSuccess is posted to the main thread, while a failure is only logged. The SDK
 * version and bidding token are returned as fixed strings.
 */
package com.elvazo.gromoreadapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.module.app.MainApp
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.elvazo.ltsdk.core.LTAdSdk
import com.elvazo.ltsdk.interfaces.listener.SdkDeviceInfoListener
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener

class LTGroMoreInit : MediationCustomInitLoader() {
    private fun initSDK(
        context: Context?,
        customInitConfig: MediationCustomInitConfig,
        localExtra: Map<String, Any?>?
    ) {
        LogUtil.debug(TAG, "start init")

        LTAdSdk.getInstance()
            .init(context, customInitConfig.appId, "", object : SdkDeviceInfoListener {
                // The Android ID answer and the OAID answer further down both read the same
                // MmkvUtil.isDeviceIdAllowed flag, so they always agree.
                override fun isUsReqeustAndroidId(): Boolean {

                    return MmkvUtil.isDeviceIdAllowed()
                }


                override fun isUsRequestLocation(): Boolean {
                    return MmkvUtil.isLocationAllowed()
                }

                override fun isUsRequestInstallPackages(): Boolean {
                    return MmkvUtil.isInstallPackagesAllowed()
                }

                // An "oaid" key in localExtra wins even when its value is null. A non-String value
                // makes the cast throw. Without the key, MainApp's stored oaId is returned.
                override fun getDevOAid(): String? {
                    return if (localExtra != null && localExtra.containsKey("oaid")) {
                        localExtra["oaid"] as String?
                    } else {
                        MainApp.instance().oaId

                    }
                }

                override fun isUsRequestOAid(): Boolean {
                    return MmkvUtil.isDeviceIdAllowed()
                }

                // IMEI access is refused regardless of any stored setting.
                override fun isUsRequestImei(): Boolean {
                    return false
                }
            }, object : SdkInitListener {
                // On failure, no mediation callback is made, so callInitSuccess is never reached.
                override fun onSdkInitFailed(code: Int, msg: String) {
                    LogUtil.debug(TAG, "onSdkInitFailed code=$code ,msg=$msg")
                }

                override fun onSdkInitSuccess() {

                    // Posting through the main looper makes callInitSuccess run on the main
                    // thread, whichever thread the SDK calls onSdkInitSuccess on.
                    val mainThreadHandler = Handler(Looper.getMainLooper())
                    mainThreadHandler.post(
                        Runnable { callInitSuccess() }
                    )


                    LogUtil.debug(TAG, "onSdkInitSuccess")
                }
            })
    }

    override fun initializeADN(
        context: Context?,
        customInitConfig: MediationCustomInitConfig,
        localExtra: Map<String, Any?>?
    ) {

        LogUtil.info(TAG, "customInitConfig = $customInitConfig")
        // Privacy is enabled on the worker thread before initSDK runs, so init always starts with
        // privacy on. A fresh thread is started on each call that passes this check.
        if (!isInit()) {

            Thread {
                LTAdSdk.setPrivacyEnable(true)
                initSDK(context, customInitConfig, localExtra)
            }.start()
        }
    }

    /**
     * Returns a fixed version string and does not ask LTAdSdk for it.
     */
    override fun getNetworkSdkVersion(): String {
        return "1.9.2"
    }

    override fun getBiddingToken(
        context: Context?,
        extra: Map<String, Any>?
    ): String {
        LogUtil.debug(TAG, "getBiddingToken")
        return "bidding token"
    }

    /**
     * Property initializers run at construction, so TAG is set before any method can use it, even
     * though it is declared last.
     */
    private val TAG = "LiteMob"
}
