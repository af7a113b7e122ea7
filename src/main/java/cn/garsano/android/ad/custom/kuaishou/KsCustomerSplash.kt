/*
 * Adapts Kuaishou splash ads to the mediation SDK's custom splash loader. load checks the slot id
 * on the calling thread, then requests the ad on a background thread and keeps the result in
 * splashAd. receiveBidResult passes a winning price to that ad. showAd expects a successful load:
 * it builds the ad's view on the main thread, adds it to the container, and maps the ad's
 * interaction events to the splash show, click, skip and dismiss callbacks.
 */
package cn.garsano.android.ad.custom.kuaishou

import android.content.Context
import android.view.ViewGroup
import cn.garsano.android.ad.custom.Const
import cn.garsano.android.weather.common.util.LogUtil
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import executor.BackgroundExecutor

class KsCustomerSplash : MediationCustomSplashLoader() {
    val TAG = KsCustomerSplash::class.java.simpleName;
    var splashAd: KsSplashScreenAd? = null
    /**
     * Holds the last code from onRequestResult, and stays -1 until the SDK reports one.
     */
    var requestResult = -1;
    private lateinit var loader: KsLoadManager;

    override fun load(p0: Context?, p1: AdSlot?, p2: MediationCustomServiceConfig) {
        loader = KsAdSDK.getLoadManager()
        // The !! throws if the config has no slot id; a non-numeric id instead reaches the posId
        // check below.
        val adnNetworkSlotId = p2.getADNNetworkSlotId()!!;
        val posId = adnNetworkSlotId.toLongOrNull();
        LogUtil.log(TAG, "load posId =$posId")
        if (posId == null) {
            callLoadFail(Const.LOAD_ERROR, "posId is null");
            return
        }
        // Captured so the listener can reach this loader's TAG, biddingType and callbacks by name.
        val splash = this;
        BackgroundExecutor.execute {
            loader.loadSplashScreenAd(
                KsScene.Builder(posId).build(),
                object : KsLoadManager.SplashScreenAdListener {
                    override fun onError(code: Int, msg: String?) {
                        LogUtil.log(splash.TAG, "onError id=$adnNetworkSlotId code =$code msg=$msg")
                        // Every SDK error is reported as Const.LOAD_ERROR, with the original code
                        // folded into the message. For example, code 5 with msg "timeout" gives "5
                        // ,timeout".
                        callLoadFail(Const.LOAD_ERROR, "$code ,$msg")
                    }

                    override fun onRequestResult(code: Int) {
                        requestResult = code;
                        LogUtil.log(splash.TAG, "onRequestResult adNumber =$code")
                    }

                    override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
                        // Stored even when null, so showAd later finds no ad.
                        splashAd = ad;
                        LogUtil.log(splash.TAG, "onSplashScreenAdLoad ad=$ad")
                        // A null ad reports neither success nor failure.
                        if (ad != null) {
                            val ecpm = ad.ecpm;
                            LogUtil.log(splash.TAG, "onSplashScreenAdLoad ecpm =$ecpm")
                            // When the inherited biddingType is 1, the ad's eCPM is passed as the
                            // price; any other value reports success without a price.
                            if (splash.biddingType == 1) {
                                splash.callLoadSuccess(ecpm.toDouble())
                            } else {
                                splash.callLoadSuccess();
                            }
                        }
                    }
                });
        }
    }


    //竞价结果
    override fun receiveBidResult(
        win: Boolean,
        winnerPrice: Double,
        loseReason: Int,
        extra: MutableMap<String?, Any?>?
    ) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra)
        // Only a win is forwarded, with the price truncated to Int, so 88.6 becomes 88.
        if (splashAd != null && win) {
            splashAd?.setBidEcpm(winnerPrice.toInt());
        }
    }

    //展示操作
    override fun showAd(container: ViewGroup) {
        LogUtil.log(TAG, "showAd container=$container")
        // With no loaded ad the splash is closed at once, and the let below then does nothing.
        if (splashAd == null) {
            callSplashAdDismiss()
        }
        splashAd?.let {
            val splash = this;
            // The view is created and added on the main thread because it joins the container's
            // view hierarchy.
            BackgroundExecutor.runOnMainThread {
                LogUtil.log(splash.TAG, "showAd ad isAdEnable=${it.isAdEnable}")
                val adView = it.getView(container.context,
                    object : KsSplashScreenAd.SplashScreenAdInteractionListener {
                        override fun onAdClicked() {
                            LogUtil.log(splash.TAG, "onAdClicked")
                            callSplashAdClicked()
                        }

                        /**
                         * 广告展示结束
                         */
                        override fun onAdShowEnd() {
                            LogUtil.log(splash.TAG, "onAdShowEnd")
                            // The natural end of display closes the splash.
                            callSplashAdDismiss()
                        }

                        /**
                         * 广告显示错误
                         */
                        override fun onAdShowError(code: Int, msg: String?) {
                            LogUtil.log(splash.TAG, "onAdShowError code=$code msg=$msg")
                            // A display error is reported as a skip, not as a dismissal.
                            callSplashAdSkip()
                        }

                        /**
                         * 广告开始展示
                         */
                        override fun onAdShowStart() {
                            LogUtil.log(splash.TAG, "onAdShowStart")
                            // Display start is what records the splash impression for the
                            // mediation layer.
                            callSplashAdShow()
                        }

                        override fun onDownloadTipsDialogCancel() {
                            LogUtil.log(splash.TAG, "onDownloadTipsDialogCancel")
                        }

                        override fun onDownloadTipsDialogDismiss() {
                            LogUtil.log(splash.TAG, "onDownloadTipsDialogDismiss")
                        }

                        override fun onDownloadTipsDialogShow() {
                            LogUtil.log(splash.TAG, "onDownloadTipsDialogShow")
                        }

                        /**
                         * 广告跳过
                         */
                        override fun onSkippedAd() {
                            LogUtil.log(splash.TAG, "onSkippedAd")
                            // A user skip maps to the same skip callback as a display error.
                            callSplashAdSkip()
                        }
                    });
                LogUtil.log(splash.TAG, "showAd adView=$adView")
                // The ad view fills the container in both directions.
                adView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                container.addView(adView)
            }
        }
    }

    private fun showAd() {

    }
}
