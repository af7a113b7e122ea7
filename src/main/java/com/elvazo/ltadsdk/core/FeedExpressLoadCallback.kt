/*
 * Turns an AdRequester response for a FeedExpressAdLoader2 into the feed listener's success or
 * failure calls. Only the first AdInfo of a response is used: it becomes a FeedAd2, gets the
 * loader's ad config and is delivered as a one-item list.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.ad.SYFeedExpressAd
import com.elvazo.ltadsdk.api.internal.listener.SYInnerFeedExpressAdLoaderListener

/**
 * from [FeedExpressAdLoader2] to [SYInnerFeedExpressAdLoaderListener]
 */
class FeedExpressLoadCallback(
    val loader: FeedExpressAdLoader2,
    val listener: SYInnerFeedExpressAdLoaderListener
) : AdRequester.Callback {

    override fun onResponse(response: List<AdInfo>) {
        try {
            // An empty response is reported as ERROR_REQUEST_AD_EMPTY rather than as an empty
            // success list.
            if (response.isEmpty()) {
                listener.onFeedLoadFail(AdError(AdError.ERROR_REQUEST_AD_EMPTY))
                return
            }
            val feedInfo = response[0]
            val ad = FeedAd2(feedInfo)
            ad.setAdConfig(loader.loadParams.adConfig)
            listener.onFeedLoadSuccess(mutableListOf<SYFeedExpressAd>(ad))


        } catch (e: Throwable) {
            // Any failure while building or delivering the ad is reported as
            // ERROR_REQUEST_UNKNOWN.
            SYLog.logException(e)
            listener.onFeedLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }

    override fun onError(error: AdError) {
        listener.onFeedLoadFail(error)
    }

}
