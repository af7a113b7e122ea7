/*
 * Adapts Kuaishou full-screen video ads to the mediation full-video loader. load parses the slot
 * id, requests an ad on a background thread and reports success or failure from the result
 * callback, while a separate load callback stores the ad in interstitialAd. showAd waits for that
 * stored ad, then attaches a listener that forwards click, show, skip, completion, error and
 * dismissal to the mediation callbacks. receiveBidResult pushes a won auction price back into the
 * stored ad.
 */
package cn.garsano.android.ad.custom.kuaishou

import android.app.Activity
import android.content.Context

import cn.garsano.android.ad.custom.Const
import cn.garsano.android.weather.common.util.LogUtil

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFullScreenVideoAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig

import executor.BackgroundExecutor

class KsCustomerFullVideo : MediationCustomFullVideoLoader() {
    val TAG = KsCustomerFullVideo::class.java.simpleName
    /**
     * Assigned at the start of each load and used only inside that load's background task.
     */
    private lateinit var loader: KsLoadManager
    /**
     * Set by onFullScreenVideoAdLoad and read by showAd and receiveBidResult; it stays null until
     * the SDK delivers an ad.
     */
    private var interstitialAd: KsFullScreenVideoAd? = null

    override fun load(context: Context?, adSlot: AdSlot?, config: MediationCustomServiceConfig) {
        loader = KsAdSDK.getLoadManager()
        // A non-numeric slot id such as "abc" yields null and fails the load below, while "123456"
        // becomes 123456L; a null slot id throws at the !! before any callback is made.
        val posId = config.getADNNetworkSlotId()!!.toLongOrNull()
        LogUtil.debug(TAG, "load posId =" + posId)
        if (posId == null) {
            callLoadFail(Const.LOAD_ERROR, "posId is null")
            return
        }
        BackgroundExecutor.execute {

            loader.loadFullScreenVideoAd(KsScene.Builder(posId).build(), object :
                KsLoadManager.FullScreenVideoAdListener {
                override fun onError(code: Int, extra: String?) {
                    callLoadFail(code, extra)
                    LogUtil.debug(TAG, "onError code =$code ,msg=$extra")
                }

                override fun onFullScreenVideoAdLoad(ad: MutableList<KsFullScreenVideoAd>?) {
                    // Only the first ad in the list is kept; an empty or null list leaves the
                    // field null.
                    interstitialAd = ad?.firstOrNull()
                    LogUtil.debug(TAG, "onFullScreenVideoAdLoad ad=" + interstitialAd)
                }

                // Load success is reported from this callback and not from
                // onFullScreenVideoAdLoad, so success can reach mediation before interstitialAd is
                // set.
                override fun onFullScreenVideoResult(ad1: MutableList<KsFullScreenVideoAd>?) {
                    LogUtil.debug(TAG, "onRequestResult adNumber =" + ad1)
                    val ad = ad1?.firstOrNull()
                    LogUtil.debug(TAG, "onFullScreenVideoResult ad=" + ad)
                    if (ad != null) {
                        val ecpm = ad.ecpm
                        LogUtil.debug(TAG, "onFullScreenVideoResult ecpm =" + ecpm)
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
            })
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
        // winnerPrice is truncated rather than rounded, so 12.9 becomes 12; a lost bid or a
        // missing ad leaves the ad untouched.
        if (null != interstitialAd && win) {
            //设置竞胜价
            interstitialAd?.setBidEcpm(winnerPrice.toInt())
        }
    }

    override fun showAd(activity: Activity?) {

        // Load success can come before the ad is stored, so showing retries every 200 ms until the
        // field is filled.
        if (interstitialAd == null) {
            BackgroundExecutor.executeDelayed({
                showAd(activity)
            }, 200)
        } else {
            // The listener and the show call run on the UI thread; a null activity ends the
            // attempt without showing or reporting anything.
            BackgroundExecutor.runOnUi {
                if (activity == null) {
                    return@runOnUi
                }
                interstitialAd?.setFullScreenVideoAdInteractionListener(
                    object : KsFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdClicked() {
                            callFullVideoAdClick()
                            LogUtil.debug(TAG, "onAdClicked ")
                        }

                        override fun onPageDismiss() {
                            callFullVideoAdClosed()
                            LogUtil.debug(TAG, "onPageDismiss ")
                        }

                        override fun onSkippedVideo() {
                            callFullVideoSkippedVideo()
                            LogUtil.debug(TAG, "onSkippedVideo ")
                        }

                        override fun onVideoPlayEnd() {
                            callFullVideoComplete()
                            LogUtil.debug(TAG, "onVideoPlayEnd ")
                        }

                        override fun onVideoPlayError(code: Int, extra: Int) {
                            LogUtil.debug(TAG, "onVideoPlayError code=$code ,msg=$extra")
                            callFullVideoError()
                        }

                        // Mediation counts the start of playback as the ad being shown.
                        override fun onVideoPlayStart() {
                            callFullVideoAdShow()
                            LogUtil.debug(TAG, "onVideoPlayStart ")
                        }

                    })
                interstitialAd?.showFullScreenVideoAd(
                    activity,
                    KsVideoPlayConfig.Builder().build()
                )
            }
        }

    }


}
