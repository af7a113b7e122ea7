/*
 * Holds process-wide maps of pending ad records and callbacks keyed by integer ids. The shown
 * accessors are synchronized on the object, so concurrent put, take and register calls run one at
 * a time.
 */
package com.elvazo.ltadsdk.core

import android.util.SparseArray
import com.elvazo.ltadsdk.api.ad.ClientBiddingAd
import java.util.concurrent.atomic.AtomicInteger

/**
 *  管理广告实例
 */
object AdRegistry {

    var pendingAds = SparseArray<AdRecord>()
    var ads = SparseArray<ClientBiddingAd>()

    /**
     * The counter starts at 1000 and registerCallback decrements before use, so it hands out ids
     * 999, 998 and so on.
     */
    var requestIdCounter = AtomicInteger(1000)

    var bidCallbacks = SparseArray<DpCallback>()
    var callbacks = SparseArray<DpCallback>()

    @Synchronized
    fun putAd(id: Int, record: AdRecord) {
        try { pendingAds.put(id, record) } catch (e: Throwable) { debugThrowable(e) }
    }

    @Synchronized
    fun takeAd(id: Int, consume: Boolean): AdRecord? {
        return try {
            val r = pendingAds.get(id)
            if (consume) { pendingAds.remove(id) }
            r
        } catch (e: Throwable) { debugThrowable(e); null }
    }

    @Synchronized
    fun registerCallback(callback: DpCallback): Int {
        try {
            val id = requestIdCounter.decrementAndGet()
            callbacks.put(id, callback)
            return id
        } catch (e: Throwable) { debugThrowable(e) }
        return 0
    }
}
