/*
 * Connects the generic load callback to the splash listener. Each outcome is logged with the slot
 * id and the elapsed time, then forwarded to the listener when one was given.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.SYAdLoadParams
import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.ad.ClientBiddingAd
import com.elvazo.ltadsdk.api.ad.SYSplashAd
import com.elvazo.ltadsdk.api.listener.SYSplashAdLoaderListener

class SplashLoadCallback(
    private val params: SYAdLoadParams,
    private val startMillis: Long,
    private val listener: SYSplashAdLoaderListener?
) : AdLoadCallback {

    override fun onSuccess(ad: ClientBiddingAd) {
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}] onSuccess, cost=${System.currentTimeMillis() - startMillis}")
        }
        // The ad must be an SYSplashAd, matching format code 2, or this cast throws before the
        // listener is called.
        listener?.onSplashLoadSuccess(ad as SYSplashAd)
    }

    override fun onFail(error: AdError) {
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}] onFail,error=$error, cost=${System.currentTimeMillis() - startMillis}")
        }
        listener?.onSplashLoadFail(error)
    }
}
