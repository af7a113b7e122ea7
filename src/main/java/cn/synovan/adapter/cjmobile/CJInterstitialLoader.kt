/*
 * Bridges a cj.mobile interstitial ad into the mediation SDK's custom interstitial loader. load
 * and showAd post their calls on the shared CJInterstitial to the UI thread. The listener
 * callbacks on this object then report the load result, show, click and close back to the
 * mediation layer. showAd acts on the same instance that load filled, and onDestroy releases it.
 */
package cn.synovan.adapter.cjmobile

import android.app.Activity
import android.content.Context

import cj.mobile.CJInterstitial
import cj.mobile.listener.CJInterstitialListener

import cn.garsano.android.ad.custom.Const
import cn.garsano.android.weather.common.thread.GlobalTask
import cn.garsano.android.weather.common.util.Log
import cn.garsano.android.weather.module.app.MainApp

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig

class CJInterstitialLoader : MediationCustomInterstitialLoader(), CJInterstitialListener {

    private val TAG = "CJCustomerInterstitialLoader"

    private val interstitial = CJInterstitial()

    override fun load(context: Context?, p1: AdSlot, config: MediationCustomServiceConfig) {
        val posId = config.adnNetworkSlotId
        Log.i(TAG, "load id $posId")
        GlobalTask.uiThread {
            // The result arrives later through onLoad or onError.
            interstitial.loadAd(context, posId, this)
        }
    }

    override fun showAd(act: Activity?) {
        // With no activity given, it falls back to the app's current activity reference, which can
        // also be null.
        val showAct = act ?: MainApp.instance.curActRef.get() as Activity?
        GlobalTask.uiThread {
            interstitial.showAd(showAct)
        }
        Log.d(TAG, "showAd act=$showAct")
    }

    override fun onError(p0: String?, p1: String?) {
        Log.i(TAG, "onError msg0=$p0 msg1=$p1")
        // Only the first message is forwarded as the failure reason.
        callLoadFail(Const.LOAD_ERROR, p0)
    }

    override fun onLoad() {
        val ecpm = interstitial.ecpm
        Log.i(TAG, "onLoad ecpm=$ecpm")
        // In bidding mode the ecpm read from the loaded interstitial is reported as the price.
        // Otherwise success carries no price.
        if (biddingType == 1) {
            //竞价类型
            callLoadSuccess(ecpm)
        } else {
            callLoadSuccess()
        }
    }

    override fun onShow() {
        Log.i(TAG, "onShow")
        callInterstitialShow()
    }

    override fun onClick() {
        Log.d(TAG, "onClick")
        callInterstitialAdClick()
    }

    override fun onClose() {
        Log.d(TAG, "onClose")
        callInterstitialClosed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The interstitial is released after the base class cleanup.
        interstitial.destroy()
    }

    override fun receiveBidResult(p0: Boolean, p1: Double, p2: Int, p3: MutableMap<String, Any>?) {
        super.receiveBidResult(p0, p1, p2, p3)
        // Only logs the outcome after the base class has handled it.
        Log.i(TAG, "receiveBidResult win=$p0 winnerPrice=$p1")
    }

}
