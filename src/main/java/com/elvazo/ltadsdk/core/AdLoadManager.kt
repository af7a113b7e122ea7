/*
 * Provides the SDK's ad-loading entry points for six formats. Every load method follows the same
 * path. It records the start time and logs if logging is on. It rejects the request unless the SDK
 * is both initialized and ready. It then passes the request to the slot's loader with a numeric
 * format code and a format-specific callback, and that callback forwards the outcome to the
 * caller's listener. Loaders are cached per slot id and created on first use. Any exception thrown
 * while starting a load is logged and reported as an unknown request error.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.SYAdLoadParams
import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.internal.SYAdManager
import com.elvazo.ltadsdk.api.listener.SYBannerAdLoaderListener
import com.elvazo.ltadsdk.api.listener.SYFeedExpressAdLoaderListener
import com.elvazo.ltadsdk.api.listener.SYInterstitialAdLoaderListener
import com.elvazo.ltadsdk.api.listener.SYNativeAdLoaderListener
import com.elvazo.ltadsdk.api.listener.SYRewardVideoAdLoaderListener
import com.elvazo.ltadsdk.api.listener.SYSplashAdLoaderListener

import java.util.concurrent.ConcurrentHashMap

class AdLoadManager : SYAdManager {
    
    /**
     * Holds one loader per slot id, so repeated loads for a slot reuse it whatever the format. It
     * is a concurrent map because the load methods may run on several threads.
     */
    @JvmField
    var slotLoaders = ConcurrentHashMap<String, SlotAdLoader>()

    /**
     * Returns the slot's loader and creates an AdRequestDispatcher on the first request. The read
     * outside the lock serves the common case. The second read inside the lock stops two threads
     * that both missed from each creating a dispatcher, where the later put would replace the
     * earlier one.
     */
    fun slotLoaderFor(slotId: String): SlotAdLoader {
        return slotLoaders[slotId] ?: synchronized(this) {
            slotLoaders[slotId] ?: AdRequestDispatcher(slotId).also {
                slotLoaders[slotId] = it
            }
        }
    }

    /**
     * Loads a banner ad. The other five load methods repeat this structure and differ only in the
     * format code, the callback class and the listener method.
     */
    override fun loadBannerAd(
        params: SYAdLoadParams,
        listener: SYBannerAdLoaderListener?
    ) {
        // Taken before the state checks and handed to the callback, so the logged cost covers the
        // whole request. For example, a start of 1000 and a result at 1350 logs cost=350.
        val startMillis = System.currentTimeMillis()
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}]加载banner广告")
        }
        try {
            // Initialization is checked first, so an SDK that is neither initialized nor ready
            // reports ERROR_NO_INIT. With a null listener these failures just return.
            if (!AdSdkInitializer.initialized) {
                listener?.onBannerLoadFail(AdError(AdError.ERROR_NO_INIT))
                return
            }
            if (!AdSdkInitializer.ready.get()) {
                listener?.onBannerLoadFail(AdError(AdError.ERROR_NO_START))
                return
            }
            // One loader serves every format for a slot id, so the format travels as an integer
            // code beside the params. The callback is what later reaches the listener.
            slotLoaderFor(params.slotId).loadAd(
                AppContext.context,
                params,
                3, // banner
                BannerLoadCallback(params, startMillis, listener)
            )
        }catch (t: Throwable){
            // Catches any Throwable, including errors, from the checks or from starting the load.
            // It reports the failure as ERROR_REQUEST_UNKNOWN instead of letting it reach the
            // caller.
            SYLog.logException(t)
            listener?.onBannerLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }
    /**
     * Loads a feed express ad with format code 1; on success the listener receives a list.
     */
    override fun loadFeedExpressAd(
        params: SYAdLoadParams,
        listener: SYFeedExpressAdLoaderListener?
    ) {
        val startMillis = System.currentTimeMillis()
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}]加载信息流模版广告")
        }
        try {
            if (!AdSdkInitializer.initialized) {
                listener?.onFeedLoadFail(AdError(AdError.ERROR_NO_INIT))
                return
            }
            if (!AdSdkInitializer.ready.get()) {
                listener?.onFeedLoadFail(AdError(AdError.ERROR_NO_START))
                return
            }
            slotLoaderFor(params.slotId).loadAd(
                AppContext.context,
                params,
                1, // feed express
                FeedLoadCallback(params, startMillis, listener)
            )
        }catch (t: Throwable){
            SYLog.logException(t)
            listener?.onFeedLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }

    /**
     * Loads an interstitial ad with format code 4, using the same checks and error codes as the
     * banner path.
     */
    override fun loadInterstitialAd(
        params: SYAdLoadParams,
        listener: SYInterstitialAdLoaderListener?
    ) {
        val startMillis = System.currentTimeMillis()
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}]加载插屏广告")
        }
        try {
            if (!AdSdkInitializer.initialized) {
                listener?.onInterstitialLoadFail(AdError(AdError.ERROR_NO_INIT))
                return
            }
            if (!AdSdkInitializer.ready.get()) {
                listener?.onInterstitialLoadFail(AdError(AdError.ERROR_NO_START))
                return
            }
            slotLoaderFor(params.slotId).loadAd(
                AppContext.context,
                params,
                4, // interstitial
                InterstitialLoadCallback(params, startMillis, listener)
            )
        }catch (t: Throwable){
            SYLog.logException(t)
            listener?.onInterstitialLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }

    /**
     * Loads a native ad with format code 6; the result arrives as a one-element list.
     */
    override fun loadNativeAd(
        params: SYAdLoadParams,
        listener: SYNativeAdLoaderListener?
    ) {
        val startMillis = System.currentTimeMillis()
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}]加载native广告")
        }
        try {
            if (!AdSdkInitializer.initialized) {
                listener?.onNativeLoadFail(AdError(AdError.ERROR_NO_INIT))
                return
            }
            if (!AdSdkInitializer.ready.get()) {
                listener?.onNativeLoadFail(AdError(AdError.ERROR_NO_START))
                return
            }
            slotLoaderFor(params.slotId).loadAd(
                AppContext.context,
                params,
                6, // native
                NativeLoadCallback(params, startMillis, listener)
            )
        }catch (t: Throwable){
            SYLog.logException(t)
            listener?.onNativeLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }

    override fun loadRewardAd(
        params: SYAdLoadParams,
        listener: SYRewardVideoAdLoaderListener?
    ) {
        val startMillis = System.currentTimeMillis()
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}]加载激励视频广告")
        }
        try {
            if (!AdSdkInitializer.initialized) {
                listener?.onRewardLoadFail(AdError(AdError.ERROR_NO_INIT))
                return
            }
            if (!AdSdkInitializer.ready.get()) {
                listener?.onRewardLoadFail(AdError(AdError.ERROR_NO_START))
                return
            }
            slotLoaderFor(params.slotId).loadAd(
                AppContext.context,
                params,
                5, // reward video
                RewardLoadCallback(params, startMillis, listener)
            )
        }catch (t: Throwable){
            SYLog.logException(t)
            listener?.onRewardLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }

    /**
     * Loads a splash ad with format code 2. Like the others, it does not wait for the SDK to
     * become ready and fails at once with ERROR_NO_START.
     */
    override fun loadSplashAd(
        params: SYAdLoadParams,
        listener: SYSplashAdLoaderListener?
    ) {
        val startMillis = System.currentTimeMillis()
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}]加载开屏广告")
        }
        try {
            if (!AdSdkInitializer.initialized) {
                listener?.onSplashLoadFail(AdError(AdError.ERROR_NO_INIT))
                return
            }
            if (!AdSdkInitializer.ready.get()) {
                listener?.onSplashLoadFail(AdError(AdError.ERROR_NO_START))
                return
            }
            slotLoaderFor(params.slotId).loadAd(
                AppContext.context,
                params,
                2, // splash
                SplashLoadCallback(params, startMillis, listener)
            )
        }catch (t: Throwable){
            SYLog.logException(t)
            listener?.onSplashLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }
}
