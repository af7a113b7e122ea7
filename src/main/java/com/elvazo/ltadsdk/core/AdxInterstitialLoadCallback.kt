package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.internal.listener.SYInnerInterstitialAdLoaderListener

class AdxInterstitialLoadCallback(
    @JvmField val interstitialAdRequest: InterstitialAdRequest,
    @JvmField val loaderListener: SYInnerInterstitialAdLoaderListener
) : AdLoader.AdLoadCallback {

    override fun onAdResponse(response: List<AdInfo>) {
        try {
            // An empty response is a failure, not a success with no ad.
            if (response.isEmpty()) {
                loaderListener.onInterstitialLoadFail(AdError(AdError.ERROR_REQUEST_AD_EMPTY))
                return
            }
            // Only the first ad is used, and any others are ignored.
            val adInfo = response[0]
            val interstitialAdData = InterstitialBiddingAd(adInfo)
            AdReportHelper.reportAdLoadFinish(AppContext.getContext(), adInfo.reportKey(), 0, null)
            interstitialAdData.putConfigExt(interstitialAdRequest.request.adConfig)
            loaderListener.onInterstitialLoadSuccess(interstitialAdData)
        } catch (t: Throwable) {
            SYLog.logException(t)
            // Any exception while wrapping or reporting becomes a generic failure.
            loaderListener.onInterstitialLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }

    override fun onAdError(error: AdError) {
        loaderListener.onInterstitialLoadFail(error)
    }
}
