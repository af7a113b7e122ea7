/*
 * Provides static entry points, callable from Java through @JvmStatic, that media code uses to
 * report ad lifecycle events. Request, bid-loss and aggregation-SDK init events are packed into
 * AdEventParams and passed to the EventTracker singleton under fixed event names. Receive, show,
 * click and load notices are instead forwarded to the ad itself when it implements SYAdCallable.
 * The reporting methods catch Throwable, so a failure there is either dropped or logged through
 * SYLog and does not reach the caller.
 */
package com.elvazo.ltadsdk

import com.elvazo.ltadsdk.api.AdBidLossInfo
import com.elvazo.ltadsdk.api.ad.ClientBiddingAd
import com.elvazo.ltadsdk.api.ad.SYAdCallable
import com.elvazo.ltadsdk.core.AdEventParams
import com.elvazo.ltadsdk.core.EventTracker
import com.elvazo.ltadsdk.core.SYLog
import com.elvazo.ltadsdk.core.UniqueIdGenerator

object SYUnstableOuterApi {
    /**
     * Reports whether SYLog logging is on; the sout overloads write strings through log and
     * throwables through logException on SYLog.logger.
     */
    @JvmStatic
    fun enableSOUT(): Boolean = SYLog.enabled

    /**
     * 媒体请求id的参数键
     */
    @JvmField
    var MEDIA_REQUEST_ID: String = "media_request_id"

    @JvmStatic
    fun sout(any: String) {
        SYLog.logger.log(any)
    }

    @JvmStatic
    fun sout(any: Throwable) {
        SYLog.logger.logException(any)
    }

    /**
     * 媒体请求时上报该事件
     * @param sdk 第三方SDK
     * @return 生成的请求id，生成失败时返回空字符串
     */
    @JvmStatic
    fun onMediaRequest(
        sdk: String?,
        positionId: String?,
        extra: MutableMap<String?, Any?>?
    ): String {
        // If id generation throws, the method returns the empty string at once and tracks no
        // sdk_media_req event.
        val mdRequestId = try {
            UniqueIdGenerator.instance.generateUniqueId()
        } catch (e: Throwable) {
            sout(e)
            return ""
        }
        try {
            val ap = AdEventParams()
            ap.putExtra("aggsdk", sdk)
            ap.slotId = positionId
            ap.mdRequestId = mdRequestId
            // The same generated id fills both mdRequestId and requestId, as notifyBidLossNoRec
            // also does with the id it is given.
            ap.requestId = mdRequestId
            // Caller extras are added after aggsdk, one putExtra per entry; a null map adds
            // nothing.
            if (extra != null) {
                for (entry in extra.entries) {
                    ap.putExtra(entry.key, entry.value)
                }
            }

            EventTracker.EventManagerInstance.getInstance().track("sdk_media_req", ap)
        } catch (e: Throwable) {
        }
        // This line is reached even when tracking failed, so a non-empty id does not mean the
        // event was recorded.
        return mdRequestId
    }


    /**
     * 媒体收到广告事件上报
     */
    @JvmStatic
    fun onReceiveAd(
        ad: ClientBiddingAd?,
        mediaRequestTime: Long,
        aggInitSuccess: Long,
        aggReceiverTime: Long
    ) {
        // Passes a null extra, so the time fields go into a fresh HashMap.
        onReceiveAd(ad, mediaRequestTime, aggInitSuccess, aggReceiverTime, null)
    }

    /**
     * 媒体收到广告事件上报，传入的extra会被补充时间参数
     */
    @JvmStatic
    fun onReceiveAd(
        ad: ClientBiddingAd?,
        mediaRequestTime: Long,
        aggInitSuccess: Long,
        aggReceiverTime: Long,
        extra: MutableMap<String?, Any?>?
    ) {
        try {
            if (ad == null) {
                return
            }
            if (ad is SYAdCallable) {
                sout("onReceiveAd")
                // A supplied map is changed in place: the caller's extra gains aggrequesttime,
                // agginitsuctime and aggreceivertime, replacing any values already stored under
                // those keys.
                val mutableMap: MutableMap<String?, Any?> =
                    if (extra == null) {
                        HashMap()
                    } else {
                        extra
                    }
                mutableMap.put("aggrequesttime", mediaRequestTime)
                mutableMap.put("agginitsuctime", aggInitSuccess)
                mutableMap.put("aggreceivertime", aggReceiverTime)
                ad.onMediaReceiveAd(mutableMap)
            }
        } catch (e: Throwable) {
            sout(e)
        }
    }

    /**
     * 广告展示时通知广告对象
     */
    @JvmStatic
    fun onReceiveAdShow(ad: ClientBiddingAd?, extra: MutableMap<String?, Any?>?) {
        try {
            if (ad == null) {
                return
            }
            // As in onReceiveAd, a null ad or one that is not SYAdCallable is skipped without
            // logging, and extra is passed on unchanged, possibly null.
            if (ad is SYAdCallable) {
                ad.onMediaReceiveAdShow(extra)
            }
        } catch (e: Throwable) {
            sout(e)
        }
    }

    @JvmStatic
    fun onReceiveAdClick(ad: ClientBiddingAd?, extra: MutableMap<String?, Any?>?) {
        try {
            if (ad == null) {
                return
            }
            if (ad is SYAdCallable) {
                ad.onMediaReceiveAdClick(extra)
            }

        } catch (e: Throwable) {
            sout(e)
        }
    }

    /**
     * 广告加载时通知广告对象
     */
    @JvmStatic
    fun onMediaLoad(ad: ClientBiddingAd?, extra: MutableMap<String?, Any?>?) {
        // Unlike the other notices, the null check sits outside the try; the ad callback is still
        // guarded and its errors are logged.
        if (ad == null) {
            return
        }
        try {
            if (ad is SYAdCallable) {
                ad.onMediaLoadAd(extra)
            }
        } catch (e: Throwable) {
            sout(e)
        }
    }

    /**
     * 上报竞价失败事件，adBidLossInfo为竞价失败的类型和金额
     */
    @JvmStatic
    fun notifyBidLossNoRec(
        adBidLossInfo: AdBidLossInfo?, sdk: String?, mdRequestId: String?, slotId: String?,
        sdkSlotId: Long, extra: MutableMap<String?, Any?>?
    ) {
        // Without loss info nothing is tracked, whatever the other arguments hold.
        if (adBidLossInfo == null) {
            return
        }
        try {
            val ap = AdEventParams()
            ap.slotId = slotId
            ap.sdkSlotId = sdkSlotId
            ap.mdRequestId = mdRequestId

            ap.requestId = mdRequestId
            ap.putExtra("aggsdk", sdk)
            if (extra != null) {
                for (entry in extra.entries) {
                    ap.putExtra(entry.key, entry.value)
                }
            }
            // The loss type becomes the event's error code; the winning price and network name are
            // added as extras after the caller's extras.
            ap.errorCode = adBidLossInfo.type
            ap.putExtra("winprice", adBidLossInfo.price)
            ap.putExtra("winadn", adBidLossInfo.adnName)

            EventTracker.EventManagerInstance.getInstance().track("sdk_ad_bid_fail_norec", ap)
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun onThirdAggSdkInitFail(
        aggsdk: String?, cost: Long,
        code: Int, msg: String?, version4Adapter: String?,
        version4Sdk: String?
    ) {
        // The two version strings go into a map first; if that throws, the method logs and returns
        // without tracking.
        val ext: MutableMap<String?, Any?> = HashMap()
        try {
            ext.put("aggadapterver", version4Adapter)
            ext.put("aggsdkver", version4Sdk)
        } catch (e: Throwable) {
            sout(e)
            return
        }
        try {
            val ap = AdEventParams()

            ap.putExtra("aggsdk", aggsdk)
            ap.putExtra("success", false)
            ap.putExtra("cost", cost)
            ap.putExtra("code", code)
            // A null message is sent as an empty string.
            ap.putExtra("msg", msg ?: "")
            for (entry in ext.entries) {
                ap.putExtra(entry.key, entry.value)
            }
            EventTracker.EventManagerInstance.getInstance().track("sdk_third_agg_init", ap)

        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun onThirdAggSdkInitSuccess(
        aggSdk: String?, cost: Long,
        version4Adapter: String?, version4Sdk: String?
    ) {
        val ext: MutableMap<String?, Any?> = HashMap()
        try {
            ext.put("aggadapterver", version4Adapter)
            ext.put("aggsdkver", version4Sdk)
        } catch (e: Throwable) {
            sout(e)
            return
        }
        try {
            val ap = AdEventParams()

            ap.putExtra("aggsdk", aggSdk)
            // Uses the same sdk_third_agg_init event name as the failure path; success=true, code
            // 0 and an empty msg tell the two apart.
            ap.putExtra("success", true)
            ap.putExtra("cost", cost)
            ap.putExtra("code", 0)
            ap.putExtra("msg", "")
            for (entry in ext.entries) {
                ap.putExtra(entry.key, entry.value)
            }
            EventTracker.EventManagerInstance.getInstance().track("sdk_third_agg_init", ap)

        } catch (e: Throwable) {
        }
    }
}
