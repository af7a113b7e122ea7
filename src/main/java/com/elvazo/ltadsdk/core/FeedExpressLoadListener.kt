/*
 * Relays feed express load results to the mediation callback: failures pass through unchanged, and
 * a successful list is copied into a ClientBiddingAd list.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.ad.ClientBiddingAd
import com.elvazo.ltadsdk.api.ad.SYFeedExpressAd
import com.elvazo.ltadsdk.api.internal.listener.SYInnerFeedExpressAdLoaderListener
import com.elvazo.ltadsdk.api.mediation.AdnAdLoaderCallback

class FeedExpressLoadListener(private val callback: AdnAdLoaderCallback) : SYInnerFeedExpressAdLoaderListener {

    override fun onFeedLoadFail(error: AdError) { callback.onLoadFail(error) }

    override fun onFeedLoadSuccess(adList: MutableList<SYFeedExpressAd>) {
        // If the success callback throws, the same callback then receives onLoadFail with
        // ERROR_REQUEST_UNKNOWN.
        try {
            callback.onLoadSuccess(mutableListOf<ClientBiddingAd>().apply { addAll(adList) })
        } catch (e: Throwable) {
            debugThrowable(e)
            callback.onLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }
}
