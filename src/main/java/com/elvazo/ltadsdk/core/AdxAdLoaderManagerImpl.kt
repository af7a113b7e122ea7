/*
 * Routes every ad format's load through the same pipeline. It wraps the AdLoadParamsExt in a
 * format-specific loader object and builds an AdLoader2 from the SDK init config and that loader's
 * loadParams. It tags the AdLoader2 with the loader's request id and starts loading with a
 * callback that pairs the loader with the caller's listener. Any Throwable raised while building
 * or starting the load is logged and reported as one fail call with ERROR_REQUEST_UNKNOWN. Errors
 * raised after load() returns are not caught here.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.internal.AdLoadParamsExt
import com.elvazo.ltadsdk.api.internal.IAdxAdLoaderManager
import com.elvazo.ltadsdk.api.internal.listener.SYInnerBannerAdLoaderListener
import com.elvazo.ltadsdk.api.internal.listener.SYInnerFeedExpressAdLoaderListener
import com.elvazo.ltadsdk.api.internal.listener.SYInnerInterstitialAdLoaderListener
import com.elvazo.ltadsdk.api.internal.listener.SYInnerNativeAdLoaderListener
import com.elvazo.ltadsdk.api.internal.listener.SYInnerRewardVideoAdLoaderListener
import com.elvazo.ltadsdk.api.internal.listener.SYInnerSplashAdLoaderListener

class AdxAdLoaderManagerImpl : IAdxAdLoaderManager {
    override fun loadBannerAd(
        params: AdLoadParamsExt,
        listener: SYInnerBannerAdLoaderListener
    ) {
        try {
            // The loader object is created first because AdLoader2 and the callback both need its
            // loadParams.
            val loader = ExtAdLoader(params)
            // The request id is copied from the loader's own loadParams before load(), so the
            // AdLoader2 and the loader carry the same id.
            AdLoader2(AdSdkManager.getInitConfig(), loader.loadParams)
                .setRequestId(loader.loadParams.requestId)
                .load(ExtAdLoadCallback(loader, listener))
        } catch (th: Throwable) {
            SYLog.logException(th)
            // The listener gets a generic unknown-request error rather than the exception itself;
            // details are only in the log.
            listener.onBannerLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }

    override fun loadFeedExpressAd(
        params: AdLoadParamsExt,
        listener: SYInnerFeedExpressAdLoaderListener
    ) {
        try {
            val loader = FeedExpressAdLoader2(params)
            AdLoader2(AdSdkManager.getInitConfig(), loader.loadParams)
                .setRequestId(loader.loadParams.requestId)
                .load(FeedExpressLoadCallback(loader, listener))
        } catch (th: Throwable) {
            SYLog.logException(th)
            listener.onFeedLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }

    override fun loadInterstitialAd(
        params: AdLoadParamsExt,
        listener: SYInnerInterstitialAdLoaderListener
    ) {
        try {
            val loader = InterstitialAdRequest(params)
            AdLoader2(AdSdkManager.getInitConfig(), loader.loadParams)
                .setRequestId(loader.loadParams.requestId)
                .load(AdxInterstitialLoadCallback(loader, listener))
        } catch (th: Throwable) {
            SYLog.logException(th)
            listener.onInterstitialLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }

    override fun loadNativeAd(
        params: AdLoadParamsExt,
        listener: SYInnerNativeAdLoaderListener
    ) {
        try {
            // Native ads use AdLoader instead of a dedicated request class, but take loadParams
            // and the request id the same way.
            val loader = AdLoader(params)
            AdLoader2(AdSdkManager.getInitConfig(), loader.loadParams)
                .setRequestId(loader.loadParams.requestId)
                .load(NativeAdLoadCallback(loader, listener))
        } catch (th: Throwable) {
            SYLog.logException(th)
            listener.onNativeLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }

    override fun loadRewardVideoAd(
        params: AdLoadParamsExt,
        listener: SYInnerRewardVideoAdLoaderListener
    ) {
        try {
            val loader = RewardVideoAdRequest(params)
            // Each format differs only in its loader class, callback class and the fail method
            // called on its listener.
            AdLoader2(AdSdkManager.getInitConfig(), loader.loadParams)
                .setRequestId(loader.loadParams.requestId)
                .load(RewardVideoLoadCallback(loader, listener))
        } catch (th: Throwable) {
            SYLog.logException(th)
            listener.onRewardLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }

    override fun loadSplashAd(
        params: AdLoadParamsExt,
        listener: SYInnerSplashAdLoaderListener
    ) {
        try {
            val loader = SplashAdRequest(params)
            AdLoader2(AdSdkManager.getInitConfig(), loader.loadParams)
                .setRequestId(loader.loadParams.requestId)
                .load(AdxSplashLoadCallback(loader, listener))
        } catch (th: Throwable) {
            SYLog.logException(th)
            listener.onSplashLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }
}
