/*
 * Connects the generic load callback to the native listener. It logs each outcome with the slot id
 * and elapsed time, and delivers a success as a single-element list.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.SYAdLoadParams
import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.ad.ClientBiddingAd
import com.elvazo.ltadsdk.api.ad.SYNativeAd
import com.elvazo.ltadsdk.api.listener.SYNativeAdLoaderListener

class NativeLoadCallback(
    private val params: SYAdLoadParams,
    private val startMillis: Long,
    private val listener: SYNativeAdLoaderListener?
) : AdLoadCallback {

    override fun onSuccess(ad: ClientBiddingAd) {
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}] onSuccess, cost=${System.currentTimeMillis() - startMillis}")
        }
        // Unlike the feed path, the element itself is cast before wrapping. A wrong ad type
        // therefore throws here, and the list type is checked by the compiler.
        listener?.onNativeLoadSuccess(mutableListOf(ad as SYNativeAd))
    }

    override fun onFail(error: AdError) {
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}] onFail,error=$error, cost=${System.currentTimeMillis() - startMillis}")
        }
        listener?.onNativeLoadFail(error)
    }
}
