/*
 * Routes an aggregated ad request for one slot. Every loadAd call builds a fresh
 * AggregateBidLoader that shares this dispatcher's slot config and request queue, fills in the
 * caller's inputs and a log tag, then starts it. Any throwable during setup or start is logged,
 * then posted through TaskExecutor to the callback as an unknown request error.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import com.elvazo.ltadsdk.api.SYAdLoadParams
import com.elvazo.ltadsdk.api.ad.AdError

class AdRequestDispatcher(slotId: String) : SlotAdLoader() {

    val slotConfig = SlotConfigGroups(slotId)
    val requestQueue = RequestQueue()

    /**
     * 发起广告请求
     * 聚合广告类型
     */
    override fun loadAd(
        context: Context?,
        loadParams: SYAdLoadParams,
        adType: Int,
        callback: AdLoadCallback
    ) {
        try {
            val loader = AggregateBidLoader(slotConfig, requestQueue)
            loader.callback = callback
            loader.loadParams = loadParams
            loader.adType = adType
            loader.context = context
            // The log tag uses the slot id from the load params, not the one given to the
            // constructor.
            val logTag = buildSlotKey(adType, loadParams.slotId)
            loader.logTag = logTag

            loader.load()
        } catch (e: Throwable) {
            SYLog.logException(e)
            TaskExecutor.post { callback.onError(AdError(AdError.ERROR_REQUEST_UNKNOWN)) }
        }
    }

    /**
     * 生成SLot key
     */
    fun buildSlotKey(adType: Int, slotId: String): String {
        // Example: adType 5 with slotId "123" gives "Reward123". An unrecognised type gives an
        // empty string, so the slot id is dropped as well.
        return when (adType) {
            2 -> {
                "Splash$slotId"
            }

            1 -> {
                "FeedExpress$slotId"
            }

            5 -> {
                "Reward$slotId"
            }

            6 -> {
                "Native$slotId"
            }

            3 -> {
                "Banner$slotId"
            }

            4 -> {
                "Interstitial$slotId"
            }

            else -> {
                ""
            }
        }
    }

}
