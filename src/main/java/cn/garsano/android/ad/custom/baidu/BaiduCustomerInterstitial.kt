/*
 * Adapts a Baidu express interstitial to the mediation SDK's custom interstitial loader. load
 * checks the network slot id and builds the ad. It then attaches a listener and starts loading on
 * the background executor. The listener turns Baidu's load, failure, exposure, click and close
 * events into the loader's call* reports. The ad is held in interstitialAd and shared by showAd,
 * receiveBidResult and onDestroy, which do nothing while it is null. They therefore take effect
 * only after load has created it and before onDestroy clears it.
 */
package cn.garsano.android.ad.custom.baidu

import android.app.Activity
import android.content.Context
import cn.garsano.android.ad.custom.Const
import cn.garsano.android.ad.custom.TTNumberUtil
import cn.garsano.android.weather.common.util.LogUtil
import com.baidu.mobads.sdk.api.BiddingListener
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.baidu.mobads.sdk.api.ExpressInterstitialListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import executor.BackgroundExecutor

/**
 * Implements BiddingListener so that this same object can be passed as the callback to
 * biddingSuccess and biddingFail.
 */
class BaiduCustomerInterstitial : MediationCustomInterstitialLoader(), BiddingListener {

    internal val TAG = BaiduCustomerInterstitial::class.java.simpleName

    internal var interstitialAd: ExpressInterstitialAd? = null


    override fun load(
        context: Context?,
        adSlot: AdSlot?,
        mediationCustomServiceConfig: MediationCustomServiceConfig
    ) {

        // The slot id is parsed only as a check. A value such as "12a" gives null and fails the
        // load, while the ad itself is still built from the original string.
        val posId =
            mediationCustomServiceConfig.getADNNetworkSlotId()!!.toLongOrNull()
        LogUtil.debug(
            TAG, "load posId =" + posId
        )

        if (posId == null) {
            callLoadFail(Const.LOAD_ERROR, "posId is null")
            return
        }

        interstitialAd =
            ExpressInterstitialAd(context, mediationCustomServiceConfig.getADNNetworkSlotId())

        // Listener setup and load run off the calling thread, and the listener is set before
        // load() so that its callbacks are received.
        BackgroundExecutor.execute {
            interstitialAd?.setLoadListener(object : ExpressInterstitialListener {
                override fun onADLoaded() {
                    LogUtil.debug(
                        TAG,
                        "onInterstitialAdLoad"
                    )
                    interstitialAd?.let {
                        val ecpm = it.getECPMLevel()
                        LogUtil.debug(
                            TAG,
                            "onInterstitialAdLoad ecpm =" + ecpm
                        )

                        // With biddingType 1, the ECPM level text is sent as the price, e.g. "150"
                        // gives 150.0, and an empty or non-numeric level gives 0.0. Other types
                        // report success without a price.
                        if (biddingType == 1) {
                            callLoadSuccess(TTNumberUtil.getValue(ecpm))
                        } else {
                            callLoadSuccess()
                        }
                    }
                }

                // A cache failure is reported to the mediation layer as a load failure under
                // Const.RENDER_FAIL, with a fixed message.
                override fun onAdCacheFailed() {
                    callLoadFail(Const.RENDER_FAIL, "bd_cache_failed")
                }

                override fun onAdCacheSuccess() {

                }

                // Exposure, not the show() call, is what reports the interstitial as shown.
                override fun onADExposed() {
                    callInterstitialShow()
                }

                override fun onADExposureFailed() {

                }

                override fun onAdClick() {
                    callInterstitialAdClick()
                }

                override fun onAdClose() {
                    callInterstitialClosed()
                }

                // Load errors and no-fill (onNoAd below) both pass Baidu's code and message
                // straight through as the load failure.
                override fun onAdFailed(p0: Int, p1: String?) {
                    callLoadFail(p0, p1)
                    LogUtil.debug(
                        TAG,
                        "onAdFailed code=" +
                                p0 + " ,msg=" + p1
                    )
                }
                // Closing the landing page reports the interstitial as closed, just as closing the
                // ad itself does.
                override fun onLpClosed() {
                   callInterstitialClosed()
                }

                override fun onNoAd(p0: Int, p1: String?) {
                   callLoadFail(p0,p1)
                }

               
            }

            )

            interstitialAd?.load()
        }


    }

    /**
     * Only logs Baidu's answer to the win or loss sent from receiveBidResult.
     */
    override fun onBiddingResult(p0: Boolean, p1: String?, p2: HashMap<String, Any>?) {
        LogUtil.debug(
            TAG,
            "onBiddingResult()--->bool?=$p0 msg=$p1"
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the Baidu ad and then drops the reference, so later show or bidding calls do
        // nothing.
        interstitialAd?.destroy()
        interstitialAd = null
    }

    /**
     * Tells Baidu whether it won the mediation auction. adnInfo is copied into a new
     * LinkedHashMap, so a null adnInfo sends an empty map. Nothing is sent if no ad has been
     * created.
     */
    override fun receiveBidResult(
        isWin: Boolean,
        secondPrice: Double,
        loseReason: Int,
        adnInfo: Map<String, Any>?
    ) {
        super.receiveBidResult(isWin, secondPrice, loseReason, adnInfo)

        LogUtil.debug(
            TAG,
            "setBidECPM()--->win?=" + isWin
                    + " winnerPrice=" + secondPrice + " loseReason=" + loseReason
        )

        interstitialAd?.let {
            val mapInfo = LinkedHashMap<String, Any>()
            adnInfo?.let {
                mapInfo.putAll(it)
            }
            if (isWin) {
                it.biddingSuccess(mapInfo,this)
            } else {
                it.biddingFail(mapInfo,this)
            }
        }

    }

    /**
     * With a null activity, nothing is shown or logged.
     */
    override fun showAd(p0: Activity?) {
        p0?.let {
            interstitialAd?.show(it)
            LogUtil.debug(
                TAG,
                "showInterstitialAd  className=" + interstitialAd?.javaClass?.name
            )
        }
    }


}
