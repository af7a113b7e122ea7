/*
 * Passes interstitial load failures straight to the mediation callback and wraps a single loaded
 * ad in a one-element ClientBiddingAd list.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.ad.ClientBiddingAd
import com.elvazo.ltadsdk.api.ad.SYInterstitialAd
import com.elvazo.ltadsdk.api.internal.listener.SYInnerInterstitialAdLoaderListener
import com.elvazo.ltadsdk.api.mediation.AdnAdLoaderCallback

class InterstitialLoadListener(private val callback: AdnAdLoaderCallback) : SYInnerInterstitialAdLoaderListener {

    override fun onInterstitialLoadFail(error: AdError) { callback.onLoadFail(error) }

    override fun onInterstitialLoadSuccess(ad: SYInterstitialAd) {
        // An exception thrown by onLoadSuccess becomes an onLoadFail with ERROR_REQUEST_UNKNOWN,
        // so the caller still receives a result.
        try { callback.onLoadSuccess(mutableListOf<ClientBiddingAd>(ad)) }
        catch (e: Throwable) { debugThrowable(e); callback.onLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN)) }
    }
}
