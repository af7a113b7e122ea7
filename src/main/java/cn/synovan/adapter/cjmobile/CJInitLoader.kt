/*
 * Starts the cj.mobile SDK when the mediation SDK asks this custom network to initialize. The work
 * runs on the UI thread and reports back through the CJInitListener callbacks on this object.
 * Device identifiers are set before init only when phone state permission is recorded as granted.
 */
package cn.synovan.adapter.cjmobile

import android.content.Context

import cj.mobile.CJMobileAd
import cj.mobile.listener.CJInitListener

import cn.garsano.android.weather.common.thread.GlobalTask
import cn.garsano.android.weather.common.util.DeviceInfoUtil
import cn.garsano.android.weather.common.util.Log
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.module.app.MainApp

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig

class CJInitLoader : MediationCustomInitLoader(), CJInitListener {

    private val TAG = "CJCustomerInitLoader"

    override fun initializeADN(
        context: Context,
        config: MediationCustomInitConfig,
        p2: MutableMap<String, Any>?
    ) {
        val appId = config.appId
        GlobalTask.uiThread {
            // IMEI and OAID are handed over only when MmkvUtil reports the phone state permission,
            // and they are set in the same block before CJMobileAd.init.
            if(MmkvUtil.hasPhoneStatePms()) {
                CJMobileAd.setImei(context, DeviceInfoUtil.getIMEI())
                CJMobileAd.setOaid(context, MainApp.instance.oaId)
            }
            CJMobileAd.init(context, appId, this)
        }
        // Logged right after posting, so it can appear before the init has run.
        Log.i(TAG, "initializeADN appId=$appId")
    }

    override fun getNetworkSdkVersion(): String {
        return CJMobileAd.getSdkVersion()
    }

    override fun initFailed(p0: String?) {
        // A failure is only logged, and callInitSuccess is reached only through initSuccess.
        Log.i(TAG, "initFailed msg=$p0")
    }

    override fun initSuccess() {
        Log.d(TAG, "initSuccess")
        callInitSuccess()
    }

}
