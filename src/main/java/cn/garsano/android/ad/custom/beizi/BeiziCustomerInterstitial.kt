/*
 * Adapts a com.beizi.fusion InterstitialAd to the mediation interstitial loader. load() creates
 * and loads the ad inside a task given to BackgroundExecutor, using the activity held by MainApp
 * and the slot id from the config. The ad's listener passes load, show, click and close events on
 * to the base class callbacks. showAd() and onDestroy() then use the loader field that the task
 * assigned, and receiveBidResult() only logs the result.
 */
package cn.garsano.android.ad.custom.beizi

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

class BeiziCustomerInterstitial : MediationCustomInterstitialLoader() {

    /**
     * Only written inside the background task started by load(); showAd() reads it, so it
     * depends on that task having run first. onDestroy() skips it until it is assigned.
     */
    private val TAG = BeiziCustomerInterstitial::class.java.simpleName
    @Volatile
    lateinit var loader: InterstitialAd


    override fun load(
        context: Context?,
        adSlot: AdSlot?,
        config: MediationCustomServiceConfig
    ) {

        // The activity is read inside the task, so it is whatever curActRef holds when the task
        // runs. It may be null, which the log line handles with ?.
        BackgroundExecutor.execute {
            val activity = MainApp.getInstance().curActRef.get()

            val adid = config.adnNetworkSlotId
            LogUtil.info(TAG, "load() adid=$adid activity=${activity?.localClassName}")
            loader = InterstitialAd(
                activity, adid,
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
                        // Every failure code is sent with the same "no ad" message, so the code is
                        // the only detail the mediation layer gets.
                        callLoadFail(code, "no ad")
                    }

                    override fun onAdLoaded() {
                        LogUtil.info(
                            TAG,
                            "onAdLoaded $context ecpm=${loader.getECPM()}"
                        )
                        // With bidding type 1 the eCPM is reported as the bid price. Adding 0.0
                        // turns any numeric return into a Double, so 150 becomes 150.0. Any other
                        // type reports success without a price.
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
        // Without this check, destroying before the load task has assigned loader would throw
        // UninitializedPropertyAccessException.
        if (::loader.isInitialized) {
            loader.destroy()
        }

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
        // A win is only logged. Nothing is displayed from this method, because display happens
        // only in showAd().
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
            // A null activity is reported through callLoadFail with Const.RENDER_FAIL, and loader
            // is not touched.
            callLoadFail(Const.RENDER_FAIL, "showAd act = null")
        }
    }

}
