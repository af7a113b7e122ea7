/*
 * Adapts the alliance SDK's splash ad to the mediation layer's custom splash loader; the class is
 * both load listener and interaction listener. load creates an AllianceAd from the Activity held
 * by MainApp and requests one splash ad into a RelativeLayout that it creates. onSplashAdLoad
 * stores the SplashAd, reports success and attaches the interaction callbacks. showAd later places
 * the splash into the group that mediation passes, on the UI thread, and receiveBidResult sends
 * its notices through the same AllianceAd.
 */
package cn.synovan.adapter.youtui

import sdk.AdParams
import sdk.AllianceAd
import sdk.AllianceSdk
import splash.SplashAd
import splash.SplashAdInteractionListener
import splash.SplashAdLoadListener
import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.util.parseDoubleOrZero
import cn.garsano.android.ad.custom.Const
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.module.app.MainApp
import com.alliance.ssp.ad.event.AdnTypeEnum
import com.alliance.ssp.ad.event.CurrencyEnum
import com.alliance.ssp.ad.event.LoseReasonEnum
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import executor.BackgroundExecutor

class YTSplashLoader : MediationCustomSplashLoader(),
    SplashAdLoadListener,
    SplashAdInteractionListener {

    private val TAG = YTSplashLoader::class.java.simpleName
    /**
     * Created on the background thread in load and used by showAd and receiveBidResult. onDestroy
     * leaves it set, so bid notices still reach it.
     */
    private var splash: AllianceAd? = null

    private var splashAd: SplashAd? = null

    /**
     * Built with the application context rather than the Activity, handed to loadSplashAd, and
     * replaced on every load.
     */
    private var mSplashRootContainer: RelativeLayout? = null

    override fun load(
        context: Context,
        p1: AdSlot?,
        config: MediationCustomServiceConfig
    ) {
        // The ad is created with the current Activity held by MainApp, not with the passed
        // context. If no Activity is held, load reports a failure and returns early.
        val curActivity = MainApp.getInstance().curActRef.get()
        if (curActivity == null) {
            callLoadFail(Const.LOAD_ERROR, "no activity")
            return
        }

        LogUtil.info(TAG, "load")
        BackgroundExecutor.execute {
            splash = AllianceSdk.getInstance().createAd(curActivity)
            if (splash == null) {
                callLoadFail(Const.LOAD_ERROR, "createAd error")
                return@execute
            }
            mSplashRootContainer = RelativeLayout(context.applicationContext)
            val saAllianceAdParams = AdParams()
            // A single ad is requested, matching onSplashAdLoad, which handles one SplashAd.
            saAllianceAdParams.setAdCount(1)
            saAllianceAdParams.setSlotId(config.adnNetworkSlotId)
            saAllianceAdParams.setSupportDeepLink(true)

            splash?.loadSplashAd(
                saAllianceAdParams,
                mSplashRootContainer,
                4000,
                this
            )
        }
    }

    override fun onSplashAdLoad(p0: SplashAd?) {
        LogUtil.debug(TAG, "onSplashAdLoad ad=$p0 ecpm=${p0?.eCPM}")
        if (p0 == null) {
            callLoadFail(Const.LOAD_ERROR, "no ad")
            return
        }
        this.splashAd = p0
        // With biddingType 1, the eCPM string is parsed, so "15" reports 15.0; otherwise success
        // carries no price.
        if (biddingType == 1) {
            callLoadSuccess(parseDoubleOrZero(p0.eCPM))
        }else {
            callLoadSuccess()
        }
        splashAd?.setInteractionListener(this)
    }

    fun onTimeOut() {
        callLoadFail(Const.LOAD_ERROR, "TimeOut")
        LogUtil.debug(TAG, "onTimeOut")
    }

    /**
     * Load errors pass the SDK's code and message to mediation unchanged.
     */
    override fun onError(p0: Int, p1: String?) {
        callLoadFail(p0, p1)
        LogUtil.debug(TAG, "onError code=$p0 msg=$p1")
    }

    override fun showAd(viewGroup: ViewGroup?) {
        LogUtil.debug(TAG, "showAd")
        // Showing needs both a created ad and a target group. Existing children are removed before
        // the splash is placed in it; the group is a view on screen, so that runs on the main thread.
        if (null != splash && viewGroup != null) {
            BackgroundExecutor.runOnUiThread {
                viewGroup.removeAllViews()
                splash?.showSplash(viewGroup)
            }
        }
    }

    override fun onDestroy() {
        // The SplashAd is destroyed on BackgroundExecutor, so this method returns before the
        // destroy runs, and splashAd is cleared only afterwards.
        BackgroundExecutor.execute {
            splashAd?.destroy()
            splashAd = null
        }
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

        LogUtil.info(TAG, "splashAd receiveBidResult win=$p0")
        if (p0) {
            splash?.sendWinNotice(winnerPrice.toFloat(), CurrencyEnum.CNY, AdnTypeEnum.OTHER_ADN, bidAdm)
        } else {
            // A secondPrice of 1 gives PRICE_LOW, and any other value gives LOAD_TIMEOUT. A failed
            // or null adm copy leaves an empty map, which is still sent.
            splash?.sendLossNotice(
                winnerPrice.toFloat(), CurrencyEnum.CNY, AdnTypeEnum.OTHER_ADN,
                if (secondPrice == 1) LoseReasonEnum.PRICE_LOW else LoseReasonEnum.LOAD_TIMEOUT,
                bidAdm
            )
        }
    }

    override fun onAdShow() {
        callSplashAdShow()
        LogUtil.debug(TAG, "onAdShow")
    }

    /**
     * The end of the splash's display time is reported as a dismiss, while a user skip is reported
     * separately through callSplashAdSkip.
     */
    override fun onAdTimeOver() {
        callSplashAdDismiss()
        LogUtil.debug(TAG, "onAdTimeOver")
    }

    override fun onAdSkip() {
        callSplashAdSkip()
        LogUtil.debug(TAG, "onAdSkip")
    }

    override fun onAdClick() {
        callSplashAdClicked()
        LogUtil.debug(TAG, "onAdClick")
    }

    override fun onResourceLoad() {
        LogUtil.debug(TAG, "onResourceLoad")
    }


}
