/*
 * Adapts Kuaishou interstitial ads to the mediation interstitial loader. load parses the slot id
 * and requests an ad on a background thread; the load callback both stores the first ad in
 * interstitialAd and reports success, adding the ecpm for bidding slots. showAd attaches a
 * listener that maps SDK events to mediation callbacks and displays the stored ad.
 * receiveBidResult writes a won price into that ad. onDestroy tries to dismiss the SDK's dialog by
 * reflection before dropping the reference.
 */
package cn.garsano.android.ad.custom.kuaishou

import android.app.Activity
import android.content.Context

import cn.garsano.android.ad.custom.Const
import cn.garsano.android.weather.common.util.LogUtil

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.kwad.components.ad.interstitial.b
import com.kwad.components.ad.interstitial.d
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig

import executor.BackgroundExecutor

class KsCustomerInterstitial : MediationCustomInterstitialLoader() {
    val TAG = KsCustomerInterstitial::class.java.simpleName
    private lateinit var loader: KsLoadManager
    /**
     * Written by the load callback and cleared by onDestroy; showAd, receiveBidResult and
     * onDestroy do nothing with it while it is null.
     */
    private var interstitialAd: KsInterstitialAd? = null
    override fun load(context: Context?, adSlot: AdSlot?, config: MediationCustomServiceConfig) {
        loader = KsAdSDK.getLoadManager()
        // Parsed the same way as in the full-video loader: "987" becomes 987L, a non-numeric id
        // fails the load, and a null id throws at the !!.
        val posId = config.getADNNetworkSlotId()!!.toLongOrNull()
        LogUtil.debug(TAG, "load posId =" + posId)
        if (posId == null) {
            callLoadFail(Const.LOAD_ERROR, "posId is null")
            return
        }
        BackgroundExecutor.execute {

            loader.loadInterstitialAd(KsScene.Builder(posId).build(), object :
                KsLoadManager.InterstitialAdListener {
                override fun onError(code: Int, extra: String?) {
                    callLoadFail(code, extra)
                }

                override fun onInterstitialAdLoad(ad: MutableList<KsInterstitialAd>?) {
                    // The ad is stored and success is reported in the same callback, so the ad is
                    // present by the time mediation hears of success.
                    interstitialAd = ad?.firstOrNull()
                    LogUtil.debug(TAG, "onInterstitialAdLoad ad=" + interstitialAd)
                    val ad = interstitialAd
                    if (ad != null) {
                        val ecpm = ad.ecpm
                        LogUtil.debug(TAG, "onInterstitialAdLoad ecpm =" + ecpm)
                        // 没有使用渠道的bidding类型是不需要进行比价的
                        if (1 == biddingType) {
                            callLoadSuccess(ecpm)
                        } else {
                            callLoadSuccess()
                        }
                    } else {
                        callLoadFail(Const.LOAD_ERROR, "ad list is empty")
                    }
                }

                // Only logged; the outcome is decided in onInterstitialAdLoad and onError.
                override fun onRequestResult(adNumber: Int) {
                    LogUtil.debug(TAG, "onRequestResult adNumber =" + adNumber)
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.debug(TAG, "onDestroy")
        // The cleanup runs on the background executor, so the field is nulled some time after
        // onDestroy returns.
        BackgroundExecutor.execute {
            interstitialAd?.let { ad ->
                try {
                    // The SDK keeps its dialog in a private field; dismiss it through reflection
                    val declaredField = b::class.java.getDeclaredField("hW")
                    declaredField.isAccessible = true
                    // get throws if ad is not an instance of b; that exception, like a missing
                    // field, is caught and logged below, and the reference is still cleared
                    // afterwards.
                    val dialog = declaredField.get(ad)
                    // A value of any other class is left as it is, and its class name is logged.
                    if (dialog is d) {
                        dialog.dismiss()
                    } else {
                        LogUtil.debug(TAG, "hW className=" + dialog.javaClass.name)
                    }
                } catch (e: Exception) {
                    LogUtil.error(TAG, e.toString())
                }
            }

            // Runs whether or not the dismissal succeeded, so a later showAd finds no ad.
            interstitialAd = null
        }

    }


    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: MutableMap<String, Any>?
    ) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra)
        LogUtil.debug(
            TAG,
            "setBidECPM()--->win?=$win winnerPrice=$winnerPrice loseReason=$loseReason"
        )
        // The price is truncated to an int, so 45.7 becomes 45, and it is set only for a win on a
        // loaded ad.
        if (null != interstitialAd && win) {
            //设置竞胜价
            interstitialAd?.setBidEcpm(winnerPrice.toInt())
        }
    }

    override fun showAd(activity: Activity?) {
        // Without an activity or a loaded ad nothing is shown; unlike the full-video loader,
        // nothing is retried while the ad is missing.
        activity?.let {
            interstitialAd?.setAdInteractionListener(object : KsInterstitialAd.AdInteractionListener {
                override fun onAdClicked() {
                    callInterstitialAdClick()
                }

                // onAdClosed and onPageDismiss both map to callInterstitialClosed.
                override fun onAdClosed() {
                    callInterstitialClosed()
                }

                override fun onAdShow() {
                    callInterstitialShow()
                }

                override fun onPageDismiss() {
                    callInterstitialClosed()
                }


                override fun onSkippedAd() {
                }

                override fun onVideoPlayEnd() {
                }

                override fun onVideoPlayError(code: Int, extra: Int) {
                    LogUtil.debug(TAG, "onVideoPlayError")
                }

                override fun onVideoPlayStart() {
                }

            })
            // The ad plays with sound disabled through the play config.
            interstitialAd?.showInterstitialAd(
                activity,
                KsVideoPlayConfig.Builder().videoSoundEnable(false).build()
            )

            LogUtil.debug(TAG, "showInterstitialAd  className=" + interstitialAd?.javaClass?.name)
        }

    }


}
