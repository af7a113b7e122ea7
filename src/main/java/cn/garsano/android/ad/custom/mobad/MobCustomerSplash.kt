/*
 * Adapts a third-party splash SDK to a mediation custom splash loader. load starts an SDK load off
 * the main thread, with this object as the listener. The SDK callbacks then report results back
 * through the loader's call* methods. The loaded ad is kept in splashAd, which showAd later draws
 * into the given container, so showAd has effect only after onAdLoaded.
 */
package cn.garsano.android.ad.custom.mobad

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup

import cn.garsano.android.ad.custom.Const
import cn.garsano.android.weather.common.thread.GlobalTask
import cn.garsano.android.weather.module.app.MainApp

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.mob.ad.AdParam
import com.mob.ad.MobAd
import com.mob.ad.SplashAd
import com.mob.ad.SplashListener

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

class MobCustomerSplash : MediationCustomSplashLoader(), SplashListener {

    private var splashAd: SplashAd? = null

    private var actRef: WeakReference<Activity>? = null

    override fun load(context: Context?, adSlot: AdSlot?, serviceConfig: MediationCustomServiceConfig) {
        GlobalTask.background {
            // The mediation slot id configured for this network is passed to the SDK as its ad id.
            val adid = serviceConfig.adnNetworkSlotId
            Log.d(TAG, "load adid=$adid")
            val params = AdParam.Builder(adid)
                .build()
            // The activity comes from the app's current-activity reference and is null when that
            // reference is missing or cleared.
            val loader = MobAd.createSplashLoader(MainApp.instance.curActRef?.get(), null, params, this)
            loader.loadAd()
        }
    }

    override fun onAdError(p0: Int, p1: String?) {
        // A null message is replaced by a fixed text, so the failure report always carries a
        // reason.
        callLoadFail(Const.LOAD_ERROR, p1 ?: "no ad")
        Log.i(TAG, "onAdError($p0,$p1)")
    }

    override fun onAdLoaded(p0: SplashAd?) {
        this.splashAd = p0
        Log.i(TAG, "onAdLoaded()")
        // Fixed price reported when taking part in bidding
        if (isBidding) {
            callLoadSuccess(300.0)
        } else {
            callLoadSuccess()
        }
    }

    override fun onAdTick(p0: Long) {
    }

    override fun onAdExposure() {
        callSplashAdShow()
        Log.i(TAG, "onAdExposure()")
    }

    override fun onAdClosed() {
        Log.i(TAG, "onAdClosed()")
        callSplashAdDismiss()
        // Closing is also broadcast as a plain String event to any EventBus subscribers.
        EventBus.getDefault().post("onCustomSplashAdClose")
    }

    override fun onAdClick() {
        callSplashAdClicked()
    }

    override fun showAd(p0: ViewGroup) {
        // The ad is drawn 200 ms later on the UI thread. If no ad has loaded by then, splashAd is
        // null and nothing is shown.
        GlobalTask.uiThreadDelay({
            splashAd?.show(p0)
        },200)
    }

    /**
     * Only a biddingType of 1 counts as bidding. Any other value takes the plain success call.
     */
    val isBidding: Boolean
        get() = biddingType == 1

    override fun receiveBidResult(p0: Boolean, p1: Double, p2: Int, p3: MutableMap<String, Any>?) {
        super.receiveBidResult(p0, p1, p2, p3)
        Log.d(TAG, "setBidECPM()--->win?=$p0" + "   winnerPrice=$p1" + "   loseReason=$p2")
    }

    companion object {
        const val TAG = "MobCustomerSplash"
    }

}
