package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.internal.listener.SYInnerSplashAdLoaderListener

class AdxSplashLoadCallback(
    @JvmField val splashAdRequest: SplashAdRequest,
    @JvmField val loaderListener: SYInnerSplashAdLoaderListener
) : AdLoader.AdLoadCallback {

    override fun onAdResponse(response: List<AdInfo>) {
        try {
            // An empty response is reported as an empty-ad failure.
            if (response.isEmpty()) {
                loaderListener.onSplashLoadFail(AdError(AdError.ERROR_REQUEST_AD_EMPTY))
                return
            }
            val adInfo = response[0]
            val splashAdData = SplashBiddingAd(adInfo)
            AdReportHelper.reportAdLoadFinish(AppContext.getContext(), adInfo.reportKey(), 0, null)
            splashAdData.putConfigExt(splashAdRequest.request.adConfig)
            // The preload is posted to the main thread and skipped when no context is available.
            // The success callback below is delivered either way.
            AppContext.getContext()?.let {
                TaskScheduler2.runOnMainThread(TaskSplashPreload(splashAdData, it))
            }
            loaderListener.onSplashLoadSuccess(splashAdData)
        } catch (t: Throwable) {
            SYLog.logException(t)
            // Any exception while wrapping, reporting or scheduling becomes a generic failure.
            loaderListener.onSplashLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }

    override fun onAdError(error: AdError) {
        loaderListener.onSplashLoadFail(error)
    }
}
