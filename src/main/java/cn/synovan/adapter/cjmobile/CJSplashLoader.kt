/*
 * Bridges a cj.mobile splash ad into the mediation SDK's custom splash loader. load requests the
 * ad with the slot's accepted width and height, using the app's current activity as context.
 * showAd displays the ad only while that current activity is a SplashActivity. Callbacks on this
 * object report load, show, click and dismiss to the mediation layer, and in bidding mode load
 * success also carries the splash ecpm.
 */
package cn.synovan.adapter.cjmobile

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import cj.mobile.CJSplash
import cj.mobile.listener.CJSplashListener

import cn.garsano.android.ad.custom.Const
import cn.garsano.android.weather.common.thread.GlobalTask
import cn.garsano.android.weather.common.util.Log
import cn.garsano.android.weather.module.app.MainApp
import cn.garsano.android.weather.module.splash.view.SplashActivity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig

class CJSplashLoader : MediationCustomSplashLoader(), CJSplashListener {

    private val TAG = "CJCustomerSplashLoader"

    private val splash = CJSplash()

    override fun load(context: Context?, adLoadSlot: AdSlot, config: MediationCustomServiceConfig) {
        val posId = config.adnNetworkSlotId
        val w = adLoadSlot.imgAcceptedWidth
        val h = adLoadSlot.imgAcceptedHeight
        GlobalTask.uiThread {
            // The context is read from the app's current activity reference when the posted block
            // runs, so it is null if no activity is tracked then.
            splash.loadAd(MainApp.instance.curActRef.get() as Context?, posId, w, h, this)
        }
        Log.i(TAG, "load id=$posId")
    }

    override fun showAd(container: ViewGroup?) {
        val act = MainApp.instance.curActRef.get() as Activity?
        if (act is SplashActivity) {
            GlobalTask.uiThread {
                splash.showAd(act, container)
            }
        }
        Log.d(TAG, "showAd act=$act")
    }

    override fun onError(p0: String?, p1: String?) {
        Log.i(TAG, "onError msg0=$p0 msg1=$p1")
        // Here the second message string is the one forwarded as the failure reason.
        callLoadFail(Const.LOAD_ERROR, p1)
    }

    override fun onLoad() {
        val ecpm = splash.ecpm
        Log.i(TAG, "onLoad ecpm=$ecpm")
        // In bidding mode success carries the ecpm read from the loaded splash. Otherwise no price
        // is given.
        if (biddingType == 1) {
            //竞价类型
            callLoadSuccess(ecpm)
        } else {
            callLoadSuccess()
        }
    }

    override fun onShow() {
        Log.i(TAG, "onShow")
        callSplashAdShow()
    }

    override fun onClick() {
        Log.d(TAG, "onClick")
        callSplashAdClicked()
    }

    override fun onClose() {
        Log.d(TAG, "onClose")
        // Closing the splash is reported to mediation as a dismiss.
        callSplashAdDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The splash is released after the base class cleanup.
        splash.destroy()
    }

    override fun receiveBidResult(p0: Boolean, p1: Double, p2: Int, p3: MutableMap<String, Any>?) {
        super.receiveBidResult(p0, p1, p2, p3)
        // Only logs the bid outcome after the base call.
        Log.i(TAG, "receiveBidResult win=$p0 winnerPrice=$p1")
    }

}
