/*
 * Connects the generic load callback to the reward video listener. Each result is logged with the
 * slot id and the milliseconds since the request began, then forwarded unchanged apart from the
 * type cast.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.SYAdLoadParams
import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.ad.ClientBiddingAd
import com.elvazo.ltadsdk.api.ad.SYRewardVideoAd
import com.elvazo.ltadsdk.api.listener.SYRewardVideoAdLoaderListener

class RewardLoadCallback(
    private val params: SYAdLoadParams,
    private val startMillis: Long,
    private val listener: SYRewardVideoAdLoaderListener?
) : AdLoadCallback {

    override fun onSuccess(ad: ClientBiddingAd) {
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}] onSuccess, cost=${System.currentTimeMillis() - startMillis}")
        }
        // The ad must be an SYRewardVideoAd, matching format code 5, or this cast throws
        // ClassCastException.
        listener?.onRewardLoadSuccess(ad as SYRewardVideoAd)
    }

    override fun onFail(error: AdError) {
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}] onFail,error=$error, cost=${System.currentTimeMillis() - startMillis}")
        }
        listener?.onRewardLoadFail(error)
    }
}
