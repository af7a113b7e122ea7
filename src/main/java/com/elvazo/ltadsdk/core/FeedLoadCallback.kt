/*
 * Connects the generic load callback to the feed express listener. Each outcome is logged with the
 * slot id and the elapsed time, then forwarded. A success becomes a one-element list, since this
 * listener takes a list of ads.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.SYAdLoadParams
import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.ad.ClientBiddingAd
import com.elvazo.ltadsdk.api.ad.SYFeedExpressAd
import com.elvazo.ltadsdk.api.listener.SYFeedExpressAdLoaderListener

class FeedLoadCallback(
    private val params: SYAdLoadParams,
    private val startMillis: Long,
    private val listener: SYFeedExpressAdLoaderListener?
) : AdLoadCallback {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(ad: ClientBiddingAd) {
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}] onSuccess, cost=${System.currentTimeMillis() - startMillis}")
        }
        // Only the list is cast, and generic casts are unchecked. An ad that is not an
        // SYFeedExpressAd is therefore not caught here and would fail only when the listener reads
        // the element.
        listener?.onFeedLoadSuccess(mutableListOf(ad) as MutableList<SYFeedExpressAd>)
    }

    override fun onFail(error: AdError) {
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}] onFail,error=$error, cost=${System.currentTimeMillis() - startMillis}")
        }
        listener?.onFeedLoadFail(error)
    }
}
