/*
 * Wraps a com.beizi.fusion InterstitialAd as a mediation interstitial loader. load() posts a task
 * to BackgroundExecutor, and that task reads the activity from MainApp, builds the ad with the
 * config's slot id and starts loading it. The listener turns the ad's events into the base class
 * callbacks. showAd() needs the loader that the posted task created, and onDestroy() releases that
 * loader and writes a debug log.
 */
package cn.garsano.android.ad.custom.beizibidding

import android.app.Activity
import android.content.Context
import cn.garsano.android.ad.custom.Const
import cn.garsano.android.weather.common.util.LogUtil
import cn.garsano.android.weather.module.app.MainApp
import com.beizi.fusion.InterstitialAd
import com.beizi.fusion.InterstitialAdListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import executor.BackgroundExecutor

/**
 * 释义：北自插屏广告的自定义广告加载器
 */

class BzCustomerInterstitial : MediationCustomInterstitialLoader() {

    /**
     * Only written inside the task posted by load(); showAd() reads it, so it depends on that
     * task having run first. onDestroy() skips it until it is assigned.
     */
    private val TAG = BzCustomerInterstitial::class.java.simpleName
    @Volatile
    lateinit var loader: InterstitialAd

    override fun load(
        context: Context?,
        adSlot: AdSlot?,
        config: MediationCustomServiceConfig
    ) {

        // The task is handed over with post rather than execute. The activity is looked up when
        // the task runs, not when load() is called, and it can be null.
        BackgroundExecutor.post {
            val activity = MainApp.getInstance().curActRef.get()
            LogUtil.info(TAG, "load() adid=${config.adnNetworkSlotId} activity=${activity?.localClassName}")

            loader = InterstitialAd(
                activity, config.adnNetworkSlotId,
                object : InterstitialAdListener {
                    override fun onAdClick() {
                        callInterstitialAdClick()
                        LogUtil.info(TAG, "onAdClick")
                    }

                    override fun onAdClosed() {
                        LogUtil.info(TAG, "onAdClosed")
                        callInterstitialClosed()
                    }

                    override fun onAdShown() {
                        LogUtil.info(TAG, "onAdShown")
                        callInterstitialShow()
                    }

                    override fun onAdFailed(code: Int) {
                        LogUtil.info(TAG, "onAdFailed($code)")
                        // Each failure code is reported with the fixed message "no ad".
                        callLoadFail(code, "no ad")
                    }

                    override fun onAdLoaded() {
                        LogUtil.info(TAG, "onAdLoaded $context ecpm=${loader.getECPM()}")
                        // Only bidding type 1 attaches a price. Adding 0.0 makes the eCPM a
                        // Double, so an eCPM of 80 is reported as 80.0. Any other type calls
                        // callLoadSuccess() with no price.
                        if (getBiddingType() == 1) {
                            val price = loader.getECPM() + 0.0
                            //竞价成功上报
                            callLoadSuccess(price)
                        } else {
                            callLoadSuccess()
                        }
                    }
                },
                5000,
                0
            )
            loader.setAdVersion(1)
            loader.loadAd()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against an UninitializedPropertyAccessException when destroy comes before the
        // posted task has run.
        if (::loader.isInitialized) {
            loader.destroy()
        }
        LogUtil.debug(TAG, "onDestroy")
    }

    override fun receiveBidResult(
        win: Boolean,
        price: Double,
        lossReason: Int,
        extra: MutableMap<String, Any>?
    ) {
        super.receiveBidResult(win, price, lossReason, extra)
        val activity = MainApp.getInstance().curActRef.get()
        LogUtil.info(TAG, "sendBidResult win=${win} ,price=$price activity=$activity")
        // Both branches only log. Showing the ad is left to showAd().
        if (win) {
            activity?.let {
                LogUtil.info(TAG, "win interstitialAd.show()")
            }
        }
    }

    override fun showAd(activity: Activity?) {
        if (activity != null) {
            loader.showAd(activity)
        } else {
            // Without an activity the ad is not shown, and callLoadFail reports Const.RENDER_FAIL
            // instead.
            callLoadFail(Const.RENDER_FAIL,"showAd act = null" )
        }
    }

}
