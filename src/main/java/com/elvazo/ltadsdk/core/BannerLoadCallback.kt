/*
 * Connects the generic load callback to the banner listener. Each outcome is logged with the slot
 * id and the milliseconds elapsed since startMillis, then passed on to the listener if there is
 * one.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.SYAdLoadParams
import com.elvazo.ltadsdk.api.ad.AdError
import com.elvazo.ltadsdk.api.ad.ClientBiddingAd
import com.elvazo.ltadsdk.api.ad.SYBannerAd
import com.elvazo.ltadsdk.api.listener.SYBannerAdLoaderListener

class BannerLoadCallback(
    private val params: SYAdLoadParams,
    private val startMillis: Long,
    private val listener: SYBannerAdLoaderListener?
) : AdLoadCallback {

    override fun onSuccess(ad: ClientBiddingAd) {
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}] onSuccess, cost=${System.currentTimeMillis() - startMillis}")
        }
        // Precondition: for a banner request the loader must deliver an SYBannerAd, otherwise this
        // cast throws ClassCastException.
        listener?.onBannerLoadSuccess(ad as SYBannerAd)
    }

    override fun onFail(error: AdError) {
        if (SYLog.enabled) {
            SYLog.log("slot[${params.slotId}] onFail,error=$error, cost=${System.currentTimeMillis() - startMillis}")
        }
        listener?.onBannerLoadFail(error)
    }
}
