/*
 * Bridges the SDK's reward video loader listener to a mediation AdnAdLoaderCallback. Failures pass
 * straight through, and a loaded ad is delivered as a one-item ClientBiddingAd list.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.ad.ClientBiddingAd
import com.elvazo.ltadsdk.api.ad.SYRewardVideoAd
import com.elvazo.ltadsdk.api.internal.listener.SYInnerRewardVideoAdLoaderListener
import com.elvazo.ltadsdk.api.mediation.AdnAdLoaderCallback

class RewardVideoLoadListener(
    val callback: AdnAdLoaderCallback
) : SYInnerRewardVideoAdLoaderListener {

    override fun onRewardLoadFail(error: AdError) {
        callback.onLoadFail(error)
    }

    override fun onRewardLoadSuccess(ad: SYRewardVideoAd) {
        // If onLoadSuccess throws, the callback also receives onLoadFail with
        // ERROR_REQUEST_UNKNOWN.
        try {
            val list = mutableListOf<ClientBiddingAd>(ad)
            callback.onLoadSuccess(list)
        }catch (e : Throwable){
            SYLog.logException(e)
            callback.onLoadFail(AdError(AdError.ERROR_REQUEST_UNKNOWN))
        }
    }

}
