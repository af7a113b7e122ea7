/*
 * Connects the generic load callback to the interstitial listener. Success and failure are both
 * logged with the slot id and the time since startMillis, then passed to the listener. A null
 * listener means nothing is delivered.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.SYAdLoadParams
import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.ad.ClientBiddingAd
import com.elvazo.ltadsdk.api.ad.SYInterstitialAd
import com.elvazo.ltadsdk.api.listener.SYInterstitialAdLoaderListener

class InterstitialLoadCallback(
    private val params: SYAdLoadParams,
    private val startMillis: Long,
    private val listener: SYInterstitialAdLoaderListener?
) : AdLoadCallback {

    override fun onSuccess(ad: ClientBiddingAd) {
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}] onSuccess, cost=${System.currentTimeMillis() - startMillis}")
        }
        // The ad must be an SYInterstitialAd, matching format code 4, or this cast throws.
        listener?.onInterstitialLoadSuccess(ad as SYInterstitialAd)
    }

    override fun onFail(error: AdError) {
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}] onFail,error=$error, cost=${System.currentTimeMillis() - startMillis}")
        }
        listener?.onInterstitialLoadFail(error)
    }
}
