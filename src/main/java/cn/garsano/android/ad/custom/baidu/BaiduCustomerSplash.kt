/*
 * Adapts a Baidu SplashAd to the mediation custom splash loader. load builds the ad on a
 * background thread and turns its listener events into the mediation call* reports. showAd later
 * attaches the ad to a container on the UI thread, and isReadyCondition checks whether it is
 * ready. receiveBidResult passes bidding outcomes back to the Baidu ad. splashAD is the state they
 * share: it is set only inside load's background task, so until that task runs, showing reports a
 * dismiss, readiness reports not ready and bid reporting does nothing.
 */
package cn.garsano.android.ad.custom.baidu

import android.content.Context
import android.view.ViewGroup

import cn.garsano.android.ad.custom.Const
import cn.garsano.android.ad.custom.TTNumberUtil
import cn.garsano.android.weather.common.util.LogUtil

import com.baidu.mobads.sdk.api.BiddingListener
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig

import executor.BackgroundExecutor

import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class BaiduCustomerSplash : MediationCustomSplashLoader(), BiddingListener {

    private val TAG = BaiduCustomerSplash::class.java.simpleName
    /**
     * Null until load's background task assigns it. Other methods use safe calls, so calling them
     * before load completes does nothing or falls back.
     */
    private var splashAD: SplashAd? = null

    override fun load(
        context: Context,
        gmAdSlotSplash: AdSlot,
        serviceConfig: MediationCustomServiceConfig
    ) {
        // load returns at once. The ad is created and loaded on the background executor, and
        // outcomes arrive only through the listener below.
        BackgroundExecutor.execute {
            LogUtil.debug(
                TAG,
                "load ad adId=\$" + serviceConfig.adnNetworkSlotId + " ,context=" + context
            )
            splashAD = SplashAd(
                context,
                serviceConfig.adnNetworkSlotId,
                object : SplashInteractionListener {
                    override fun onAdExposed() {
                    }

                    // Reports the load as failed and then reports a dismiss, so the mediation side
                    // sees the splash both fail and close.
                    override fun onAdCacheFailed() {
                        callLoadFail(Const.LOAD_ERROR, "cache failed")
                        callSplashAdDismiss();
                    }

                    override fun onAdCacheSuccess() {
                    }

                    override fun onAdClick() {
                        callSplashAdClicked()
                        LogUtil.debug(TAG, "onAdClick")
                    }

                    override fun onAdDismissed() {
                        callSplashAdDismiss()
                        LogUtil.debug(TAG, "onAdDismissed")
                    }

                    // A null message is replaced with "no ad" so callLoadFail always gets a
                    // string.
                    override fun onAdFailed(msg: String?) {
                        callLoadFail(Const.LOAD_ERROR, msg ?: "no ad")
                        LogUtil.debug(TAG, "onAdFailed msg=" + msg)
                    }

                    override fun onAdPresent() {
                        callSplashAdShow()
                        LogUtil.debug(TAG, "onAdPresent")
                    }

                    override fun onAdSkip() {
                        callSplashAdSkip()
                    }

                    override fun onLpClosed() {

                    }

                    // For bidding slots (biddingType 1), the ad's ECPM level is converted by
                    // TTNumberUtil and passed as the price. Otherwise success is reported without
                    // a price.
                    override fun onADLoaded() {
                        LogUtil.debug(TAG, "onADLoaded ecpm=" + splashAD?.getECPMLevel())
                        if (isBidding()) {
                            callLoadSuccess(TTNumberUtil.getValue(splashAD?.getECPMLevel()))
                        } else {
                            callLoadSuccess()
                        }
                    }

                })
            // Starts the request on the ad that was just assigned. The result comes back through
            // onADLoaded or onAdFailed.
            splashAD?.load()
        }
    }

    /**
     * Called back after biddingSuccess or biddingFail below, which pass this as the listener. It
     * only logs.
     */
    override fun onBiddingResult(success: Boolean, msg: String?, extra: HashMap<String, Any>?) {
        LogUtil.debug(TAG, "onBiddingResult bool=" + success.toString() + " ,msg=" + msg + " ")
    }

    override fun onDestroy() {
        super.onDestroy()
        splashAD?.destroy()
    }

    /**
     * Builds one map from the win price and loss reason, then adds any extra entries. Because
     * putAll runs last, an extra "winPrice" or "lossReason" key replaces the value set here. The
     * map then goes to biddingSuccess or biddingFail on the ad.
     */
    override fun receiveBidResult(
        win: Boolean,
        winPrice: Double,
        lossReason: Int,
        extra: MutableMap<String, Any>?
    ) {
        super.receiveBidResult(win, winPrice, lossReason, extra)
        var map: LinkedHashMap<String, Any> = LinkedHashMap()
        LogUtil.debug(
            TAG,
            "receiveBidResult win=" + win.toString() + " ,winPrice=" + winPrice + " , msg=" + lossReason + " ,map=" + extra
        )
        map.put("winPrice", winPrice)
        map.put("lossReason", lossReason)
        if (extra != null) {
            map.putAll(extra)
        }
        if (win) {
            splashAD?.biddingSuccess(map, this)
        } else {
            splashAD?.biddingFail(map, this)
        }

    }

    override fun showAd(container: ViewGroup?) {
        LogUtil.debug(TAG, "showAd splashAd=" + splashAD + " ,container=" + container)
        // Showing touches views, so it is posted to the UI thread. With no loaded ad or no
        // container, a dismiss is reported instead so the splash flow can continue.
        BackgroundExecutor.runOnUiThread {
            if (splashAD != null && container != null) {
                splashAD?.show(container)
                LogUtil.debug(TAG, "splashAD.show()")
            } else {
                callSplashAdDismiss()
                LogUtil.debug(TAG, "callOnAdDismissed")
            }
        }

    }

    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        // The readiness check runs on the background executor, and the caller blocks for up to 500
        // ms waiting for it.
        val future = BackgroundExecutor.submit {
            if (splashAD != null && splashAD!!.isReady) {
                MediationConstant.AdIsReadyStatus.AD_IS_READY
            } else {
                MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            }
        }

        return try {
            val result =
                future.get(500L, TimeUnit.MILLISECONDS) as MediationConstant.AdIsReadyStatus?
            LogUtil.debug(TAG, "isReadyCondition result=" + result)
            // A null result, a timeout or any exception from get all give AD_IS_NOT_READY.
            result ?: MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        } catch (e: Exception) {
            LogUtil.error(TAG, e.message.toString())
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    /**
     * 是否是竞价广告
     */
    fun isBidding(): Boolean {
        // biddingType comes from the mediation base class. Only the value 1 counts as bidding.
        val biddingType = this.biddingType
        return biddingType == 1
    }
}
