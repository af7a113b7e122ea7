/*
 * Turns an ad-load response into calls on the native listener. An empty list reports
 * ERROR_REQUEST_AD_EMPTY. Otherwise only the first record is wrapped in NativeAdImpl, given the
 * loader's config and delivered as a one-item list. Any exception while building it is logged and
 * reported as ERROR_REQUEST_UNKNOWN.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.ad.SYNativeAd
import com.elvazo.ltadsdk.api.internal.listener.SYInnerNativeAdLoaderListener

internal class NativeAdLoadCallback(private val loader: AdLoader,
                                    private val listener: SYInnerNativeAdLoaderListener) : AdLoadRequest.AdLoadCallback {
    override fun onAdLoaded(response: List<AdInfo>) {
        try {
            if (response.isEmpty()) {
                listener.onNativeLoadFail(AdError(AdError.ERROR_REQUEST_AD_EMPTY))
            } else {
                val nativeAd = NativeAdImpl(response[0])
                nativeAd.putConfigExt(loader.adLoader.adConfig)
                listener.onNativeLoadSuccess(mutableListOf<SYNativeAd>(nativeAd))
            }
        } catch (t: Throwable) {
            SYLog.logException(t)
            listener.onNativeLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }

    override fun onAdFailed(error: AdError) {
        listener.onNativeLoadFail(error)
    }
}
