/*
 * Wraps one AdInfo record as a client-side bidding ad. It exposes the record's price, code id,
 * validity, display and reuse state, and turns bid win or loss notifications and media lifecycle
 * callbacks into tracking requests and analytics events. State lives in two places: this object's
 * started and reported flags and pending use-result callback, and adSource's own flags such as
 * reportedWin, reportedLoss, destroyed and isShown. notifyBidWin and notifyBidLoss each first call
 * reportUseResult, which hands the outcome to the callback once and then drops it, before sending
 * their tracking URLs. Most paths catch any Throwable and log it instead of propagating.
 */
package com.elvazo.ltadsdk.core

import android.text.TextUtils
import com.elvazo.ltadsdk.api.AdBidLossInfo
import com.elvazo.ltadsdk.api.AdBidWinInfo
import com.elvazo.ltadsdk.api.ad.ClientBiddingAd
import com.elvazo.ltadsdk.api.ad.SYAdCallable
import com.elvazo.ltadsdk.api.internal.AdCodeConfig

abstract class BaseBiddingAd : ClientBiddingAd, SYAdCallable, AdUseListener {
    @JvmField
    var ext: MutableMap<String, Any?> = LinkedHashMap()
    @JvmField
    var adSource: AdInfo

    @JvmField
    var started = false
    @JvmField
    var reported = false
    @JvmField
    var useResultCallback: AdUseListener.UseResultCallback? = null

    constructor(source: AdInfo) {
        this.adSource = source
    }

    /**
     * Returns true only on the first call while adSource is not finished; every later call returns
     * false without changing state.
     */
    fun tryClaimShow(): Boolean {
        if (adSource.isFinished) return false
        if (started) return false
        started = true
        return true
    }

    /**
     * Returns true only on the first call, so a caller can gate one-time reporting on it.
     */
    fun tryClaimReport(): Boolean {
        if (reported) return false
        reported = true
        return true
    }

    /**
     * If isCallWhenDestroy throws, the error is logged and true is returned, so a failure is
     * treated as already shown.
     */
    fun isShownSafe(): Boolean {
        return try {
            adSource.isCallWhenDestroy()
        } catch (t: Throwable) {
            SYLog.logException(t)
            true
        }
    }

    /**
     * A null config leaves ext unchanged; calling again overwrites the same keys with current
     * values.
     */
    fun putConfigExt(config: AdCodeConfig?) {
        if (config == null) return
        ext["slotId"] = config.slotId
        ext["adn"] = config.adn
        ext["bidType"] = config.bidType
        ext["requestId"] = adSource.requestId
        ext["crequestId"] = adSource.crequestId
        ext["fullclick"] = adSource.fullClick()
        ext["adid"] = adSource.adId
    }

    override fun markDisplayed() {
        adSource.isShown = true
    }

    override fun isDisplayed(): Boolean {
        return adSource.isShown
    }

    /**
     * A non-positive expireTime yields false rather than no limit; with expireTime 1000, a clock
     * of 999 gives true and 1001 gives false.
     */
    override fun isWithinTimeLimit(): Boolean {
        val expireTime: Long = adSource.expireTime
        return expireTime > 0 && System.currentTimeMillis() <= expireTime
    }

    /**
     * Parses the ad_reuse parameter once and caches it in adSource.reusable; only the exact string
     * true enables reuse, and a missing parameter defaults to false. If anything throws, false is
     * returned and nothing is cached.
     */
    override fun isReusable(): Boolean {
        return try {
            if (adSource.reusable == null) {
                adSource.reusable =
                    TextUtils.equals(adSource.getStringParam("ad_reuse", "false"), "true")
            }
            adSource.reusable!!
        } catch (t: Throwable) {
            false
        }
    }

    override fun destroy() {
        try {
            // Destroy time is taken from isCallWhenDestroy; any failure is logged, not thrown.
            adSource.destroyed = true
            adSource.destroyTime = adSource.isCallWhenDestroy()
            val adCodeId = adSource.adCodeId
            SYLog.log("call destroy adCodeId=" + adCodeId + ", callwhendty=" + adSource.isCallWhenDestroy())
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
    }

    override fun getAdCodeId(): String {
        return adSource.adCodeId
    }

    override fun getEcpm(): Int {
        return adSource.ecpm
    }

    override fun getExt(): Map<String, Any?>? {
        return ext
    }

    val isSwitchOn: Boolean
        /**
         * 全局开关开启
         */
        get() {
            // A failure reading the global config counts as the switch being off.
            return try {
                val config = SdkConfig2.GlobalConfig.get()
                config.isGlobalSwitchOn()
            } catch (t: Throwable) {
                SYLog.logException(t)
                false
            }
        }

    override fun isValid(): Boolean {
        // 根据时间判断有效性
        if (adSource.validUntil > 0 && System.currentTimeMillis() > adSource.validUntil) {
            return false
        }
        // 根据全局开关，判断是否可以使用
        val config = SdkConfig2.GlobalConfig.get()
        if (config.isSingleUse()) {
            if (reported) {
                return false
            }
        }
        return true
    }

    override fun notifyBidLoss(info: AdBidLossInfo) {
        // Runs before the reportedLoss check, so every call reaches it, although after the first
        // call the callback has already been cleared.
        reportUseResult(false, "bidlos")
        val ads = adSource
        try {
            if (ads.reportedLoss) {
                return
            }
            val macro = MacroHelper.Macro()
            macro.lossType = info.type
            macro.lossPrice = info.price
            val time = System.currentTimeMillis()
            macro.setEventTime(time.toString())
            ads.trackUrls?.lossUrls?.let {
                for (url in it) {
                    // A null URL becomes an empty string and is still processed and sent.
                    var lossUrl: String? = url ?: ""
                    val replaceMap: Map<String, String> = mapOf(
                        "__X_WP__" to macro.lossPrice.toString(),
                        "__X_LR__" to macro.lossType.toString(),
                        "__AEVENTTIME__" to macro.eventTime!!
                    )
                    // Placeholders are replaced literally, one after another; with a loss price of
                    // 150, a URL containing p=__X_WP__ becomes p=150.
                    for (entry: Map.Entry<String, String> in replaceMap) {
                        lossUrl = lossUrl!!.replace(entry.key, entry.value);
                    }
                    val tq = TrackRequest(lossUrl)
                    tq.type = 2
                    tq.setSlotId(ads.slotId())
                    tq.setAdCodeId(ads.adCodeId)
                    tq.setAdId(ads.adId)
                    tq.setRequestId(ads.requestId)
                    val extras: Map<String, String>? = ads.extras()
                    if (extras != null) {
                        tq.setExtras(extras)
                    }
                    tq.send(BidLossReportCallback)
                }
            }
            // Set only after every loss URL has been dispatched. If an earlier step throws, the
            // flag stays false and a later call sends the URLs again.
            ads.reportedLoss = true
            val params: ReportParams? = ads.eventParams()
            // The loss type becomes the event's error code, while winprice and winadn describe the
            // winning bid from info.
            params!!.errorCode = info.type
            params.putExtra("winprice", info.price)
            params.putExtra("winadn", info.adnName)
            EventTracker.getInstance().track("sdk_ad_bid_fail", params)
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    override fun notifyBidWin(info: AdBidWinInfo) {
        reportUseResult(true, "bidsuc")
        // Updated before the reportedWin check, so each call overwrites secondPrice even when no
        // reporting follows.
        adSource.secondPrice = info.secondPrice
        val ads = adSource
        try {
            if (ads.reportedWin) {
                return
            }
            val macro = MacroHelper.Macro()
            // This ad's own ecpm is substituted as the win price in each win URL.
            macro.winPrice = ads.ecpm.toString()
            macro.setEventTime(System.currentTimeMillis().toString())
            ads.trackUrls?.winUrls?.let {
                for (winUrl in it) {
                    val evaluateUrl: String =
                        MacroHelper.replaceSlotMacros(macro, winUrl)
                    val tq = TrackRequest(evaluateUrl)
                    tq.type = 3
                    tq.setSlotId(ads.slotId())
                    tq.setAdCodeId(ads.adCodeId)
                    tq.setAdId(ads.adId)
                    tq.setRequestId(ads.requestId)
                    val extras: Map<String, String>? = ads.extras()
                    if (extras != null) {
                        tq.setExtras(extras)
                    }
                    tq.send(BidWinReportCallback)
                }
            }
            val params = ads.eventParams()
            params!!.putExtra("secprice", ads.secondPrice)
            EventTracker.getInstance().track("sdk_ad_bid_suc", params)
            // Set last, after the event is tracked, so an exception anywhere above leaves it false
            // and allows a retry.
            ads.reportedWin = true
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    override fun onMediaLoadAd(map: Map<String?, Any?>?) {
        val adInfo = adSource
        try {
            val params = adInfo.eventParams()!!
            params.putExtra("adtype", adInfo.adType())
            params.putExtra("destroy", adInfo.destroyed)
            // A null map still tracks the event, carrying only adtype and destroy.
            map?.let {
                for ((key, value) in it) {
                    params.putExtra(key, value)
                }
            }
            EventTracker.getInstance().track("sdk_media_ad_load", params)
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    override fun onMediaReceiveAd(map: Map<String?, Any?>?) {
        val adInfo = adSource
        try {
            val params = adInfo.eventParams()!!
            params.putExtra("adtype", adInfo.adType())
            params.putExtra("destroy", adInfo.destroyed)
            if (map != null) {
                // Missing timing keys default to 0. A value that is not a Long makes the cast
                // throw, so the event is not tracked. With request 1000 and receive 1250, cost is
                // 250.
                val rt1 = map["aggrequesttime"] as Long? ?: 0L
                val rt2 = map["aggreceivertime"] as Long? ?: 0L
                val rt3 = map["agginitsuctime"] as Long? ?: 0L
                params.cost = rt2 - rt1
                // Measured from adInfo.recCostBase rather than from the aggregation request time.
                params.putExtra("reccost", rt2 - adInfo.recCostBase)
                params.putExtra("initcost", rt3 - rt1)
                params.putExtra("respcost", adInfo.respCost)
                params.putExtra("resprealcost", adInfo.respRealCost)
                params.putExtra("netcost", adInfo.netCost)
                for ((key, value) in map) {
                    params.putExtra(key, value)
                }
            }
            EventTracker.getInstance().track("sdk_media_ad_rec", params)
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    override fun onMediaReceiveAdClick(map: Map<String?, Any?>?) {
        val info = adSource
        try {
            val params = info.eventParams()!!
            params.putExtra("adtype", info.adType())
            params.putExtra("destroy", info.destroyed)
            map?.let {
                for ((key, value) in it) {
                    params.putExtra(key, value)
                }
            }
            EventTracker.getInstance().track("sdk_media_ad_click_rec", params)
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    override fun onMediaReceiveAdShow(map: Map<String?, Any?>?) {
        val adInfo = adSource
        try {
            val params = adInfo.eventParams()!!
            params.putExtra("adtype", adInfo.adType())
            params.putExtra("destroy", adInfo.destroyed)
            map?.let {
                for ((key, value) in it) {
                    params.putExtra(key, value)
                }
            }
            EventTracker.getInstance().track("sdk_media_ad_show_rec", params)
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    override fun setUseResultCallback(callback: AdUseListener.UseResultCallback?) {
        useResultCallback = callback
    }

    /**
     * Only reusable ads forward the result. Because the callback is cleared after use, only the
     * first of a win or a loss reaches it, while non-reusable ads keep theirs.
     */
    fun reportUseResult(used: Boolean, from: String?) {
        try {
            if (isReusable() == false) {
                return
            }
            if (SYLog.isEnabled) {
                SYLog.log("processAdUseResult used=" + used + ", from=" + from)
            }
            useResultCallback?.onUseResult(used)
            useResultCallback = null
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }
}
