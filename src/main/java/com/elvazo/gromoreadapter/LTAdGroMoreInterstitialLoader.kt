/*
 * Bridges LTAdSdk interstitials into the mediation framework. load builds a one-ad slot on a
 * background executor and requests an ad. Its listener stores the result in ltInterstitialAd and
 * reports success, with eCPM when it is positive, or failure. showAd must come after a successful
 * load. It reads that same field, attaches a listener that maps ad events to the callInterstitial
 * callbacks, and then shows the ad.
 */
package com.elvazo.gromoreadapter

import android.app.Activity
import android.content.Context
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.module.app.MainApp
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.elvazo.ltsdk.core.LTAdSdk
import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialEventListener
import com.elvazo.ltsdk.core.load.interstitial.LTAdInterstitialLoadListener
import com.elvazo.ltsdk.core.load.interstitial.LTInterstitialAd
import com.elvazo.ltsdk.core.load.slot.LTAdSlot
import executor.BackgroundExecutor

class LTAdGroMoreInterstitialLoader : MediationCustomInterstitialLoader() {

    /**
     * Written by every onLoaded call, including with null, and read by showAd. A later load
     * replaces the ad from an earlier one.
     */
    private var ltInterstitialAd: LTInterstitialAd? = null
    private val TAG = "LiteMob"
    override fun load(
        context: Context?,
        adSlot: AdSlot?,
        mediationCustomServiceConfig: MediationCustomServiceConfig?
    ) {
        // load returns at once, and the mediation callbacks fire later from the LTAdSdk listener.
        BackgroundExecutor.execute {
            LogUtil.debug(TAG, "start load Interstitial")
            // The !! on mediationCustomServiceConfig throws inside the background task when it is
            // null. In that case neither callLoadFail nor callLoadSuccess is reached. The slot
            // asks for a single ad at 1080 by 450.
            val slot = LTAdSlot.Builder()
                .setAdId(mediationCustomServiceConfig!!.adnNetworkSlotId)//adid
                .setAdCount(1)
                .setRequestAdSize(1080, 450)
                .build()


            val listener: LTAdInterstitialLoadListener = object : LTAdInterstitialLoadListener {
                override fun onAdLoadFailed(errorCode: Int, msg: String) {
                    LogUtil.debug(TAG, "interstitial loaded failed code=$errorCode msg=$msg")
                    callLoadFail(errorCode, msg)
                }

                override fun onLoaded(linterstitialAd: LTInterstitialAd?) {
                    ltInterstitialAd = linterstitialAd
                    // The field is already set to null at this point, so a later showAd does
                    // nothing.
                    if (linterstitialAd == null) {
                        callLoadFail(0, "广告为空")
                        LogUtil.debug(TAG, "interstitial loaded 广告为空")
                    } else {
                        LogUtil.debug(
                            TAG,
                            "interstitial loaded ecpm=" + linterstitialAd.ecpm
                        )
                        // An ecpm of 0 or below reports success without a price, while any
                        // positive ecpm is passed through as the price.
                        if (linterstitialAd.ecpm > 0) {
                            callLoadSuccess(linterstitialAd.ecpm)
                        } else {
                            callLoadSuccess()
                        }
                    }
                }

            }

            // The context parameter of load is not used. The current activity is taken from
            // MainApp's curActRef, and the overload without a context is used when that reference
            // is empty.
            val context = MainApp.instance().curActRef.get()
            if (context == null) {
                LTAdSdk.getInstance().getLTAdInterstitialLoader(slot, listener)
            }else{
                LTAdSdk.getInstance().getLTAdInterstitialLoader(context, slot, listener)
            }
        }
    }

    /**
     * Nothing is shown and no callback fires if no ad is stored or it is not ready. The listener
     * is attached just before showAd so that this loader receives the ad's events.
     */
    override fun showAd(activity: Activity?) {
        LogUtil.debug(TAG, "start show Interstitial")
        if (ltInterstitialAd != null) {
            if (ltInterstitialAd!!.isReady()) {
                ltInterstitialAd!!.setLTAdEventListener(object : LTAdInterstitialEventListener {


                    override fun onAdClicked() {
                        this@LTAdGroMoreInterstitialLoader.callInterstitialAdClick()
                    }

                    override fun onAdShow() {
                        this@LTAdGroMoreInterstitialLoader.callInterstitialShow()
                    }

                    override fun onClosed() {
                        this@LTAdGroMoreInterstitialLoader.callInterstitialClosed()
                    }

                    // A render failure is reported to mediation as a close, not as a separate
                    // error.
                    override fun onAdRenderFail(code: Int, msg: String) {
                        this@LTAdGroMoreInterstitialLoader.callInterstitialClosed()
                    }
                })
                ltInterstitialAd!!.showAd(activity)
            }
        }
    }
}
