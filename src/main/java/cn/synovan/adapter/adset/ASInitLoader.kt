/*
 * Connects a custom ad network to the mediation layer's startup step. When mediation calls
 * initializeADN, the code sets the OSET SDK's privacy controller from stored permission flags,
 * then starts the SDK with the app-wide Application and the configured app ID, with this class as
 * the init listener. Only onSuccess reports back to mediation; errors are just logged.
 */
package cn.synovan.adapter.adset

import android.app.Application
import android.content.Context

import cn.garsano.android.weather.common.util.Log
import cn.garsano.android.weather.common.util.MmkvUtil
import cn.garsano.android.weather.module.app.MainApp

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig
import com.kc.openset.config.OSETSDK
import com.kc.openset.config.controller.OSETCustomController
import com.kc.openset.listener.OSETInitListener

class ASInitLoader : MediationCustomInitLoader(), OSETInitListener {

    private val TAG = javaClass.simpleName
    override fun initializeADN(
        context: Context?,
        config: MediationCustomInitConfig?,
        extraInfo: Map<String, Any>?
    ) {
        // If config or its appId is null, toString gives the text "null", and that text becomes
        // the app ID.
        val appId = config?.appId.toString()

        // Privacy switches for the SDK follow the permissions the user has granted
        val osetCustomController: OSETCustomController = object : OSETCustomController() {
            override fun canReadLocation(): Boolean = MmkvUtil.hasLocationPms()

            override fun canUsePhoneState(): Boolean = MmkvUtil.hasPhoneStatePms()

            // MAC address access is refused whatever permissions are stored.
            override fun canUseMacAddress(): Boolean = false
        }

        // The controller is set on the shared instance before init is called. Init uses the app
        // singleton, not the context passed in.
        OSETSDK.getInstance().setCustomController(osetCustomController)
            .init(MainApp.getInstance() as Application, appId, this)
    }

    override fun getNetworkSdkVersion(): String {
        return OSETSDK.getInstance().versionName
    }

    override fun onError(msg: String?) {
        Log.e(TAG, "init error, msg=$msg")
    }

    override fun onSuccess() {
        // This tells mediation the network is ready. A failed init never reaches this call.
        callInitSuccess()
    }
}
