/*
 * Adapts the alliance SDK's interstitial ad to the mediation layer's custom interstitial loader;
 * the class is its own load listener and interaction listener. load creates an AllianceAd on
 * BackgroundExecutor and asks it to load. onInterstitialAdLoad stores the returned InterstitialAd,
 * reports success and attaches the interaction callbacks, which forward show, click and close to
 * mediation. isReadyCondition reads the stored ad together with loadResult, showAd asks the
 * AllianceAd to show, and receiveBidResult sends its notices through that same AllianceAd.
 */
package cn.synovan.adapter.youtui

import sdk.AdParams
import sdk.AllianceAd
import sdk.AllianceSdk
import interstitial.InterstitialAd
import interstitial.InterstitialAdInteractionListener
import interstitial.InterstitialAdLoadListener
import android.app.Activity
import android.content.Context
import app.util.parseDoubleOrZero
import cn.garsano.android.ad.custom.Const
import cn.garsano.android.weather.common.util.LogUtil
import com.alliance.ssp.ad.event.AdnTypeEnum
import com.alliance.ssp.ad.event.CurrencyEnum
import com.alliance.ssp.ad.event.LoseReasonEnum
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import executor.BackgroundExecutor
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class YTInterstitialLoader : MediationCustomInterstitialLoader(),
    InterstitialAdInteractionListener, InterstitialAdLoadListener {

    private val TAG = YTInterstitialLoader::class.java.simpleName
    /**
     * The AllianceAd that loads, shows and receives bid notices; it is created per load and is
     * separate from interstitialAd, the loaded ad object.
     */
    private var interstitial: AllianceAd? = null

    /**
     * isReadyCondition answers ready only when loadResult is true and interstitialAd is set.
     * onDestroy clears only interstitialAd, and that alone makes later checks answer not ready.
     */
    private var loadResult = false
    private var interstitialAd: InterstitialAd? = null

    override fun load(
        context: Context?,
        slot: AdSlot?,
        config: MediationCustomServiceConfig
    ) {
        if (context != null && context is Activity) {
            LogUtil.debug(TAG, "load")
            BackgroundExecutor.execute {

                interstitial = AllianceSdk.getInstance().createAd(context)
                if (interstitial != null) {
                    val saAllianceAdParams = AdParams()
                    saAllianceAdParams.setSlotId(config.adnNetworkSlotId)
                    saAllianceAdParams.setSupportDeepLink(true)

                    interstitial?.loadInterstitialAd(saAllianceAdParams, this)
                } else {
                    callLoadFail(Const.LOAD_ERROR, "createSAAllianceAd error ")
                }
            }

        } else {
            LogUtil.debug(TAG, "load error context is not activity")
            callLoadFail(Const.LOAD_ERROR, "p0 is not activity")
        }
    }

    override fun showAd(context: Activity?) {
        LogUtil.debug(TAG, "showAd")
        // The show request runs on BackgroundExecutor with the given Activity, which may be null;
        // if no AllianceAd was created, nothing happens.
        BackgroundExecutor.execute {
            interstitial?.showInterstitialAd(context)
        }
    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        var awaitAdStatus = MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        try {
            // 最多等待 500ms 获取就绪状态
            val submit =
                BackgroundExecutor.submit(Callable {
                    if (interstitialAd != null && loadResult) {
                        MediationConstant.AdIsReadyStatus.AD_IS_READY
                    } else {
                        MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
                    }
                })
            // If the task does not finish within the wait, or fails, get throws; the exception is
            // logged and the initial AD_IS_NOT_READY is returned. The calling thread blocks for at
            // most the wait.
            awaitAdStatus = submit[500L, TimeUnit.MILLISECONDS]
        } catch (e: Exception) {
            LogUtil.error(e.message)
        }
        return awaitAdStatus
    }

    override fun receiveBidResult(
        p0: Boolean,
        winnerPrice: Double,
        secondPrice: Int,
        adm: MutableMap<String, Any>?
    ) {
        super.receiveBidResult(p0, winnerPrice, secondPrice, adm)
        val bidAdm = HashMap<String, Any>()
        try {
            adm?.toMap()?.let { bidAdm.putAll(it) }
        } catch (e: Exception) {
            LogUtil.error(e.message)
        }
        if (p0) {
            interstitial?.sendWinNotice(winnerPrice.toFloat(), CurrencyEnum.CNY, AdnTypeEnum.OTHER_ADN, bidAdm)
        } else {
            // Only a secondPrice of exactly 1 maps to PRICE_LOW, and any other value maps to
            // LOAD_TIMEOUT; the adm copy follows the same rules as in the feed loader.
            interstitial?.sendLossNotice(
                winnerPrice.toFloat(), CurrencyEnum.CNY, AdnTypeEnum.OTHER_ADN,
                if (secondPrice == 1) LoseReasonEnum.PRICE_LOW else LoseReasonEnum.LOAD_TIMEOUT,
                bidAdm
            )
        }
    }

    override fun onInterstitialAdLoad(p0: InterstitialAd?) {
        LogUtil.debug(TAG, "onInterstitialAdLoad")
        if (p0 == null) {
            callLoadFail(Const.LOAD_ERROR, "noAd")
            return

        }
        interstitialAd = p0
        loadResult = true
        // With biddingType 1, the ad's eCPM string is parsed and passed as the price, so "8.0"
        // reports 8.0; any other bidding type reports success without a price.
        if (biddingType == 1) {
            callLoadSuccess(parseDoubleOrZero(p0.eCPM))
        } else {
            callLoadSuccess()
        }

        // The interaction listener is attached only after success is reported, and only for a
        // non-null ad.
        interstitialAd?.setInteractionListener(this)
    }

    override fun onError(p0: Int, p1: String?) {
        callLoadFail(p0, p1)
        LogUtil.debug(TAG, "onError")
    }

    /**
     * Both onError and onAdError report through callLoadFail with the SDK's code and message.
     */
    override fun onAdError(p0: Int, p1: String?) {
        LogUtil.warn(TAG, "onAdError, error code = $p0, error msg = $p1")
        callLoadFail(p0, p1)
    }

    override fun onAdShow() {
        LogUtil.debug(TAG, "onAdShow")
        callInterstitialShow()
    }

    override fun onAdClick() {
        LogUtil.debug(TAG, "onAdClick")
        callInterstitialAdClick()
    }

    /**
     * A skip is only logged and sends nothing to mediation.
     */
    override fun onSkippedVideo() {
        LogUtil.debug(TAG, "onSkippedVideo")
    }

    override fun onAdDismiss() {
        LogUtil.debug(TAG, "onAdDismiss")
        callInterstitialClosed()
    }

    override fun onResourceLoad() {
        LogUtil.debug(TAG, "onResourceLoad")
    }

    override fun onDestroy() {
        super.onDestroy()
        interstitialAd?.destroy()
        interstitialAd = null
    }

}
