/*
 * Runs one aggregated ad request for a slot. load() takes the first config in the group under
 * adnZeroKey, creates a loader through its adapter and starts it, and for non-preload requests
 * schedules a timeout. tryBid() is the settle point, reached either when the timeout fires or when
 * the response counter equals biddingCount. It takes the winner from the shared AdCache and
 * reports it through callback. The atomic flags let that settlement happen at most once, and
 * context, params, callback and adType are read by load(), so they are set before it runs.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import com.elvazo.ltadsdk.api.SYAdLoadParams
import com.elvazo.ltadsdk.api.ad.AdError
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class AggregateBidLoader(private val strategyParser: SlotConfigGroups, private val cache: AdCache) {
    /**
     * Number of ad loaders started; load() starts at most one, so this stays 0 or 1, and tryBid
     * settles once the response count reaches it.
     */
    private var biddingCount = 0
    private var startTime: Long = 0
    /**
     * Handle returned by TaskScheduler2.scheduleTimeout; 0 means no timeout is pending, which is
     * always the case for preload requests.
     */
    private var timeoutId = 0
    var context: Context? = null
    var params: SYAdLoadParams? = null
    var callback: AdLoadCallback? = null
    private var requestId: String = ""
    var adType: Int = -1
    private var preload = false
    /**
     * Used by tryBid when the cache yields no ad; null falls back to ERROR_REQUEST_AD_EMPTY.
     */
    var lastError: AdError? = null
    var logTag: String = ""
    private var mediaRequestId: String = ""


    // 是否已经超时了
    private val timedOut = AtomicBoolean(false)
    /**
     * Compared with biddingCount in tryBid; this class never increments it.
     */
    private val biddingResponseCount = AtomicInteger(0)
    /**
     * Guards settlement: the compareAndSet in tryBid lets exactly one caller take an ad and fire
     * the callback.
     */
    private val alreadyBid = AtomicBoolean(false)
    /**
     * Set when all responses arrived before the timeout, so a timeoutTask that still runs returns
     * without bidding.
     */
    private val canceled = AtomicBoolean(false)

    fun load() {
        startTime = SystemClock.elapsedRealtime()
        requestId = UniqueIdGenerator.generateUniqueId()
        preload = params?.isPreload ?: false
        try {
            // The media request id is optional: a missing key becomes an empty string, and any
            // failure reading ext is swallowed so tracking still proceeds.
            params?.ext?.let { mediaRequestId = (it["media_request_id"] ?: "").toString() }
        } catch (ignored: Throwable) {}
        var eventParams = EventParams().apply {
            this.requestId=this@AggregateBidLoader.requestId
            this.slotId=strategyParser.slotId
            this.mdRequestId=mediaRequestId
        }
        eventParams.putExtra("preload", preload)
        EventManagerInstance.create().track("sdk_agg_req", eventParams)
        // Only the group under adnZeroKey is used; a missing key and an empty list both lead to
        // the failure branch below.
        val configList = if (strategyParser.configGroups.containsKey(strategyParser.adnZeroKey)) strategyParser.configGroups[strategyParser.adnZeroKey] else null
        if (configList == null || configList.isEmpty()) {
            SYLog.log(logTag, "广告加载失败， configList empty")
            reportBidFailure(AdError.ERROR_REQUEST_CONFIG_EMPTY.first)
            // onFail is posted to the main thread after the failure event has been tracked.
            TaskScheduler2.runOnMainThread {
                if (callback != null) {
                    callback!!.onFail(AdError(AdError.ERROR_REQUEST_CONFIG_EMPTY))
                }
            }
            return
        }
        if (SYLog.enabled) {
            SYLog.log(logTag, "广告加载， mRequestId=" + requestId + ", preload=" + preload)
        }
        if (!preload) {
            // reqInterval is taken as seconds, so a value of 3 schedules 3000 ms; 0 or a negative
            // value falls back to 10, which gives 10000 ms.
            var realTimeOut = strategyParser.reqInterval
            if (realTimeOut <= 0) {
                realTimeOut = 10L
            }
            timeoutId = TaskScheduler2.scheduleTimeout(TimeoutAction(this), (1000 * realTimeOut))
            if (SYLog.enabled) {
                SYLog.log("timeoutId=$timeoutId, realTimeOut=$realTimeOut")
            }
        }
        // Only the first config is loaded, so a single loader takes part in the bid.
        val config = configList[0]
        config.adType = adType
        val adapter = AdapterRegistry.getAdapter(config.adn)
        // No adapter is registered for config.adn, so the creation failure is tracked and load()
        // stops with biddingCount still 0.
        if (adapter == null) {
            eventParams = EventParams().apply{
                this.requestId=this@AggregateBidLoader.requestId
                this.slotId=config.slotId
                this.adCodeId=config.adCodeId
            }

            eventParams.putExtra("adn", config.adn)
            try {
                EventManagerInstance.create().track("sdk_adn_create_fail", eventParams)
            } catch (ignored: Throwable) {
            }
            return
        }
        val adLoader = adapter.generateAdLoader(config)
        if (adLoader != null) {
            if (SYLog.enabled) {
                SYLog.log(logTag, "广告加载 adLoader=" + adLoader)
            }
            // Counted before loadAd, so the comparison in tryBid already includes this loader when
            // its result comes back.
            biddingCount++
            val params = this.params ?: SYAdLoadParams.Builder().build()
            adLoader.setContext(context)
            adLoader.setRequestId(requestId)
            adLoader.loadAd(params, LoadResultCallback(this))
        }
    }

    /**
     * If responses already settled the bid, this does nothing; otherwise it marks the request
     * timed out and settles with whatever the cache holds.
     */
    var timeoutTask: Runnable = Runnable {
        SYLog.log("超时时间到了 canceled=" + canceled.get())
        if (canceled.get()) {
            return@Runnable
        }
        timedOut.compareAndSet(false, true)
        tryBid(true)
    }


    fun tryBid(timeout: Boolean) {
        try {
            if (SYLog.enabled) {
                SYLog.log(logTag, "tryBid timeout=" + timeout + ", mAlreadyBid=" + alreadyBid.get() + ", mBiddingResponseCount=" + biddingResponseCount.get() + ", mBiddingCount=" + biddingCount + ", preload=" + preload)
            }
            // Preload requests never settle here, and any call after settlement returns at once.
            if (preload || alreadyBid.get()) {
                return
            }
            // Settles on timeout, or when every started loader has responded; for example,
            // biddingCount 1 with one response.
            if (timeout || biddingResponseCount.get() == biddingCount) {
                if (!timeout) {
                    // Responses finished first, so the pending timeout is cancelled, and canceled
                    // makes a timeoutTask that already started return early.
                    canceled.compareAndSet(false, true)
                    if (timeoutId != 0) {
                        TaskScheduler2.cancelTask(timeoutId)
                    }
                    timeoutId = 0
                }
                // Checked again atomically because a timeout and the last response can both reach
                // this point; only the winner of the compareAndSet continues.
                if (!alreadyBid.compareAndSet(false, true)) {
                    return
                }
                val ad = cache.take()
                if (SYLog.enabled) {
                    SYLog.log("竞价胜出 ad=" + ad)
                }
                if (ad == null) {
                    // The last loader error takes priority over the generic empty-ad error; both
                    // paths report sdk_agg_bid_fail and deliver onFail on the main thread.
                    val error = lastError ?: AdError(AdError.ERROR_REQUEST_AD_EMPTY)
                    reportBidFailure(error.code)
                    TaskScheduler2.runOnMainThread {
                        if (callback != null) {
                            callback!!.onFail(error)
                        }
                    }
                    return
                }
                try {
                    val params = EventParams().apply {
                        this.adCodeId=ad.adCodeId
                        this.ecpm=ad.ecpm
                    }

                    // ext values are cast directly; a wrong type throws and is caught below, which
                    // skips only the success event.
                    if (ad.ext != null) {
                        params.requestId=ad.ext["requestId"] as String?
                        params.crequestId=ad.ext["crequestId"] as String?
                        params.adn=((ad.ext["adn"] ?: 0) as Int).toString()
                        params.bidType=(ad.ext["bidType"] ?: 0) as Int
                        params.slotId=ad.ext["slotId"] as String?
                        params.fullClick=(ad.ext["fullclick"] ?: false) as Boolean
                        params.adId=(ad.ext["adid"] ?: "") as String
                    }
                    if (ad is AdUseListener) {
                        try {
                            if (ad.canReuse()) {
                                val reqObj = if (ad.ext != null) ad.ext["requestId"] else ""
                                val req = if (reqObj != null) reqObj.toString() else ""
                                // A reusable ad whose recorded requestId differs from this
                                // request's id is released before being handed out; an empty or
                                // missing id leaves it untouched.
                                if (!TextUtils.isEmpty(req) && !TextUtils.equals(req, requestId)) {
                                    ad.release()
                                }
                            }
                            params.putExtra("reuse", ad.isReused)
                        } catch (ignored: Throwable) {
                        }
                    }
                    params.mdRequestId=mediaRequestId
                    params.cost=(SystemClock.elapsedRealtime() - startTime)
                    EventManagerInstance.create().track("sdk_agg_bid_suc", params)
                } catch (error: Throwable) {
                    SYLog.logException(error)
                }
                if (SYLog.enabled) {
                    SYLog.log(logTag, "胜出回调 cb_sthr=" + SdkConfig2.GlobalConfig.current().isCallbackSyncThread + ", cb_frt=" + SdkConfig2.GlobalConfig.current().callbackDelay)
                }
                try {
                    if (ad is AdUseListener) {
                        // Reusable ads go back into the cache, and the use result later reported
                        // for them is forwarded to cache.onUsed.
                        if ((ad as AdUseListener).canReuse()) {
                            (ad as AdUseListener).setUseResultCallback(object : AdUseListener.UseResultCallback {
                                override fun onResult(used: Boolean) {
                                    cache.onUsed(ad, used)
                                }
                            })
                            cache.add(ad)
                        }
                    }
                } catch (error: Throwable) {
                    SYLog.logException(error)
                }
                val globalConfig = SdkConfig2.GlobalConfig.current()
                // The winning ad is delivered on the calling thread when isCallbackSyncThread is
                // set; otherwise it is posted after callbackDelay.
                if (globalConfig.isCallbackSyncThread) {
                    if (callback != null) {
                        callback!!.onAd(ad)
                    }
                } else {
                    TaskScheduler2.postDelayed({
                        if (callback != null) {
                            callback!!.onAd(ad)
                        }
                    }, globalConfig.callbackDelay)
                }
            }
        } catch (error: Throwable) {
            SYLog.logException(error)
        }
    }

    /**
     * Tracks a failed bid with the time elapsed since load(); any tracking error is only logged.
     */
    private fun reportBidFailure(errorCode: Int) {
        try {
            val eventParams = EventParams().apply {
                this.errorCode = errorCode
                this.requestId = this@AggregateBidLoader.requestId
                this.slotId = strategyParser.slotId
                this.cost = (SystemClock.elapsedRealtime() - startTime)
                this.mdRequestId = mediaRequestId
            }

            EventManagerInstance.create().track("sdk_agg_bid_fail", eventParams)
        } catch (error: Throwable) {
            SYLog.logException(error)
        }
    }



}
