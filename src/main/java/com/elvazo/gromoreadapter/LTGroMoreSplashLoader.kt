/*
 * Bridges a splash ad from LTAdSdk into the GroMore custom splash loader. load builds an LTAdSlot
 * on a background thread from the network slot id and the full screen size, requests a splash ad,
 * stores the result in ltSplashAd, and then reports success or failure to the mediation layer.
 * isReadyCondition and showAd both read that same field, so readiness and display depend on an
 * earlier successful load. showAd also relays the ad's click, show, skip, close and render-failure
 * events to the matching mediation callbacks.
 */
package com.elvazo.gromoreadapter

import android.content.Context
import android.view.ViewGroup

import cn.garsano.android.weather.common.util.LogUtil

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.mediation.MediationConstant
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig
import com.elvazo.ltsdk.core.LTAdSdk
import com.elvazo.ltsdk.core.load.slot.LTAdSlot
import com.elvazo.ltsdk.core.load.splash.LTAdSplashEventListener
import com.elvazo.ltsdk.core.load.splash.LTAdSplashLoadListener
import com.elvazo.ltsdk.core.load.splash.LTSplashAd

import java.util.concurrent.TimeUnit

import executor.BackgroundExecutor

class LTGroMoreSplashLoader : MediationCustomSplashLoader() {
    private val TAG = "LiteMob"
    /**
     * Holds the latest load result, read by isReadyCondition and showAd; each onLoaded call
     * overwrites it, even with null.
     */
    private var ltSplashAd: LTSplashAd? = null
    /**
     * The requested ad size is the display's pixel width and height, so a 1080x2400 screen asks
     * for a 1080 by 2400 splash.
     */
    fun getWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getHeight(context: Context): Int = context.resources.displayMetrics.heightPixels


    override fun isReadyCondition(): MediationConstant.AdIsReadyStatus {
        val future = BackgroundExecutor.submit {
            // An expired or destroyed ad counts as not ready, as does no ad at all; the check runs
            // on BackgroundExecutor rather than on the calling thread.
            if (ltSplashAd == null || ltSplashAd?.isExpired() == true || ltSplashAd?.isDestroy() == true) {
                MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
            } else {
                MediationConstant.AdIsReadyStatus.AD_IS_READY
            }
        }

        // 最多等待100毫秒，超时或出错视为未就绪
        return try {
            // A null result from the future is also mapped to not ready.
            future.get(100L, TimeUnit.MILLISECONDS) ?: MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        } catch (e: Exception) {
            e.printStackTrace()
            MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY
        }
    }

    override fun load(context: Context, adSlot: AdSlot?, serviceConfig: MediationCustomServiceConfig?) {
        LogUtil.debug(TAG, "start load splash")
        // The whole request runs off the calling thread, so load returns at once and the result
        // arrives later through callLoadSuccess or callLoadFail.
        BackgroundExecutor.execute {
            val ltAdSlot = LTAdSlot.Builder()
                .setAdId(serviceConfig!!.adnNetworkSlotId)
                .setRequestAdSize(getWidth(context), getHeight(context))
                .build()

            LTAdSdk.getInstance().getLTAdSplashLoader(
                ltAdSlot,
                object : LTAdSplashLoadListener {
                    override fun onAdLoadFailed(errorCode: Int, errorMsg: String?) {
                        LogUtil.debug(TAG, "splash load failed code=$errorCode msg=$errorMsg")
                        callLoadFail(errorCode, errorMsg)
                    }

                    override fun onLoaded(ad: LTSplashAd?) {
                        // The field is assigned before the null check, so a null load clears any
                        // earlier ad and isReadyCondition then reports not ready.
                        ltSplashAd = ad
                        LogUtil.debug(TAG, "splash loaded ad=${ad} ecpm=${ad?.ecpm}")
                        if (ad == null) {
                            callLoadFail(-1, "splash ad is null")
                            return
                        }
                        ad?.let {
                            // A non-negative ecpm is passed on as the price. A negative one means
                            // success is reported without a price. A null ad is reported as a
                            // load failure above.
                            if (it.ecpm >= 0) {
                                // For example, an ecpm of 12 goes out as callLoadSuccess(12),
                                // while an ecpm of -1 goes out as callLoadSuccess() with no price.
                                callLoadSuccess(it.ecpm)
                            } else {
                                callLoadSuccess()
                            }
                        }
                    }
                }
            )
        }
    }

    override fun receiveBidResult(isWin: Boolean, price: Double, reason: Int, adm: Map<String, Any>?) {
        // Delegates to the base implementation and then only logs the win flag; price, reason and
        // adm are not used here.
        super.receiveBidResult(isWin, price, reason, adm)
        LogUtil.info(TAG, "splashAd receiveBidResult win=$isWin")
    }


    override fun showAd(container: ViewGroup?) {
        LogUtil.debug(TAG, "start show splash")
        // The container is a view on screen, so it is only touched on the main thread.
        BackgroundExecutor.runOnUiThread {
            // If no ad was loaded or the container is null, nothing is shown and no mediation
            // callback fires.
            ltSplashAd?.let { ad ->
                if (container == null) return@let
                // The listener is attached before showAd, so events raised once display starts are
                // already routed to the mediation callbacks.
                ad.setLTAdEventListener(object : LTAdSplashEventListener {
                    override fun onAdClicked() {
                        callSplashAdClicked()
                    }

                    override fun onAdRenderFail(errorCode: Int, errorMsg: String?) {
                        // A render failure at show time is reported through callLoadFail, the same
                        // path as a failed load.
                        callLoadFail(errorCode, errorMsg)
                    }

                    override fun onAdShow() {
                        callSplashAdShow()
                    }

                    override fun onAdSkip() {
                        callSplashAdSkip()
                    }

                    override fun onClosed() {
                        callSplashAdDismiss()
                    }
                })
                // Clearing the container first leaves the splash as its only child.
                container.removeAllViews()
                ad.showAd(container)
            }
        }
    }
}
