/*
 * Sends ad lifecycle analytics for one AdInfo at a time: load start, load, show, click, download
 * and install progress, response success and shake data. Each report builds event parameters from
 * ad.eventParams(), adds stage-specific extras and passes them to EventManagerInstance's tracker.
 * Show, click, download and install reports also fire one TrackingRequest per third-party URL in
 * ad.trackUrls, after filling macros into the URL. Per-stage boolean flags on AdInfo make most
 * stages report only once per ad. Every method catches Throwable and logs it, so a reporting
 * failure never reaches the caller.
 */
package com.elvazo.ltadsdk.core

import android.os.SystemClock
import android.text.TextUtils
import kotlin.math.abs

object AdEventReporter {

    /**
     * Runs at most once per AdInfo. The flag is set before the parameters are built, so if
     * tracking later throws, a second call still returns early rather than retrying.
     */
    fun reportLoadStart(ad: AdInfo?, cbEmpty: Boolean, viewEmpty: Boolean = false, map: MutableMap<*, *>?) {
        try {
            if (ad == null || ad.loadStartReported) return
            ad.loadStartReported = true
            val params = ad.eventParams()
            params.putExtra("cbempty", cbEmpty)
            params.putExtra("viewempty", viewEmpty)
            EventManagerInstance.getTracker().track("sdk_ad_load_start", params)
        } catch (e: Throwable) {
            SdkLogger.logException(e)
        }
    }

    fun reportLoad(ad: AdInfo?) {
        try {
            if (ad == null || ad.loadReported) return
            ad.loadReported = true
            // A zero loadStartTime is replaced with the current wall-clock time. reportShow later
            // measures its cost from this value and skips the cost when it is still zero.
            if (ad.loadStartTime == 0L) ad.loadStartTime = System.currentTimeMillis()
            val params = ad.eventParams()
            params.putExtra("destroy", ad.destroy)
            EventManagerInstance.getTracker().track("sdk_ad_load", params)
        } catch (e: Throwable) {
            SdkLogger.logException(e)
        }
    }

    /**
     * Runs once per ad, guarded by showReported. Sends the show tracking URLs, then the
     * sdk_ad_show event, then records the show against the slot in ShowCacheHelper.
     */
    fun reportShow(ad: AdInfo?, repair: Boolean) {
        try {
            if (ad == null || ad.showReported) return
            // showTime uses the monotonic elapsedRealtime clock, unlike the wall-clock timestamps
            // used for loadStartTime and eventTime.
            ad.showTime = SystemClock.elapsedRealtime()
            ad.showReported = true
            // 上报展示追踪
            val showUrls = ad.trackUrls?.showUrls
            if (showUrls != null) {
                for (targetUrl in showUrls) {
                    // A new macro set is built for every URL, so each URL gets its own eventTime
                    // taken at the moment it is processed.
                    val macros = MacroHelper.MacroParams()
                    macros.winPrice = ad.price.toString()
                    macros.calledMedia = if (ad.isCalledMedia) "1" else "0"
                    macros.destroy = if (ad.destroy) "1" else "0"
                    macros.eventTime = System.currentTimeMillis().toString()
                    val replacedUrl = MacroHelper.MacroReplacer.replaceSlotMacros(macros, targetUrl)
                    val tr = TrackingRequest(replacedUrl)
                    tr.type = 4
                    tr.slotId = ad.slotId
                    tr.adCodeId = ad.adCodeId
                    tr.adId = ad.adId
                    tr.requestId = ad.requestId
                    val ext = ad.extras()
                    if (ext != null) tr.extras = ext
                    // The callback is empty, so send results are not observed. Each URL is sent
                    // independently of the others.
                    tr.send { }
                }
            }
            val params = ad.eventParams()
            if (ad.loadStartTime != 0L) {
                // For example, loadStartTime 1000 and a current time of 1800 give a cost of 800
                // ms.
                params.cost = System.currentTimeMillis() - ad.loadStartTime
            }
            params.clickType = ad.clickType()
            params.putExtra("repair", repair)
            params.putExtra("destroy", ad.destroy)
            params.putExtra("calledmedia", ad.isCalledMedia)
            val template = ad.template
            // Falls back to an empty bundleId when the ad has no template.
            params.bundleId = if (template != null) template.bundleId else ""
            EventManagerInstance.getTracker().track("sdk_ad_show", params)
            ShowCacheHelper.recordShow(AppContext.getContext(), ad.slotId)
        } catch (e: Throwable) {
            SdkLogger.logException(e)
        }
    }

    /**
     * h selects both the action-type macro and where the touch coordinates come from. Only 1 and 3
     * have their own branches, so 2 and every other value share the raw-coordinate path.
     */
    fun reportClick(ad: AdInfo?, clickInfo: ClickInfo, h: Int) {
        try {
            if (ad == null || ad.clickReported) return
            ad.clickReported = true
            val useDp = GlobalConfig.get().useDp
            SdkLogger.log("click clickInfo=$clickInfo, usedp=$useDp")
            val macros = MacroHelper.MacroParams()
            // The absolute value is taken first, so a width of -300 with useDp off becomes "300".
            // If the conversion throws, the macro is "-999" and the click is still reported.
            macros.adWidth = try { if (useDp) DisplayUtils2.calibrate(abs(clickInfo.width)) else abs(clickInfo.width) } catch (t: Throwable) { SdkLogger.logException(t); -999 }.toString()
            macros.adHeight = try { if (useDp) DisplayUtils2.calibrate(abs(clickInfo.height)) else abs(clickInfo.height) } catch (t: Throwable) { SdkLogger.logException(t); -999 }.toString()
            // Shifts h down by one and caps it: h=1 gives "0", h=3 gives "2", and h=0, 4 or any
            // other unlisted value gives "3".
            macros.actionType = when (h) {
                1 -> "0"
                2 -> "1"
                3 -> "2"
                else -> "3"
            }
            when (h) {
                // In this branch all four coordinates come from ClickInfo.downX/downY, and
                // clickTime fills both the clickTime and eventTime macros.
                1 -> {
                    macros.downX = clickInfo.downX(useDp).toString()
                    macros.downY = clickInfo.downY(useDp).toString()
                    macros.upX = clickInfo.downX(useDp).toString()
                    macros.upY = clickInfo.downY(useDp).toString()
                    macros.clickTime = clickInfo.clickTime.toString()
                    macros.eventTime = clickInfo.clickTime.toString()
                }
                3 -> {
                    // No touch position is used here; every coordinate macro is "-999".
                    macros.downX = "-999"
                    macros.downY = "-999"
                    macros.upX = "-999"
                    macros.upY = "-999"
                    val repShake = try {
                        // The comparison is exact and case-sensitive, so only the string "true"
                        // enables it. A failing config lookup counts as false.
                        TextUtils.equals(ad.configValue("rep_shake_macro", "false"), "true")
                    } catch (t: Throwable) { false }
                    if (repShake) {
                        macros.isReplaceAcc = true
                        // accValues is a triple whose first, second and third parts fill the X, Y
                        // and Z maxima.
                        val accValues = clickInfo.accValues()
                        macros.maxAccX = accValues.first
                        macros.maxAccY = accValues.second
                        macros.maxAccZ = accValues.third
                    }
                    macros.eventTime = System.currentTimeMillis().toString()
                }
                else -> {
                    // Down coordinates come from the raw touch values, made absolute, optionally
                    // passed through calibrate, then converted with toInt. If this throws, "-999"
                    // is written. Up coordinates come from ClickInfo.downX/downY instead.
                    macros.downX = try { (if (useDp) DisplayUtils2.calibrate(abs(clickInfo.rawDownX)) else abs(clickInfo.rawDownX)).toInt() } catch (t: Throwable) { SdkLogger.logException(t); -999 }.toString()
                    macros.downY = try { (if (useDp) DisplayUtils2.calibrate(abs(clickInfo.rawDownY)) else abs(clickInfo.rawDownY)).toInt() } catch (t: Throwable) { SdkLogger.logException(t); -999 }.toString()
                    macros.upX = clickInfo.downX(useDp).toString()
                    macros.upY = clickInfo.downY(useDp).toString()
                    macros.eventTime = System.currentTimeMillis().toString()
                }
            }
            macros.calledMedia = if (ad.isCalledMedia) "1" else "0"
            macros.destroy = if (ad.destroy) "1" else "0"
            SdkLogger.log("click macro=$macros")
            val clickUrls = ad.trackUrls?.clickUrls
            if (clickUrls != null) {
                for (targetUrl in clickUrls) {
                    // Click URLs go through replaceAllMacros, while show URLs use
                    // replaceSlotMacros. The same macro object is reused for every click URL.
                    val realUrl = MacroHelper.MacroReplacer.replaceAllMacros(macros, targetUrl)
                    val tr = TrackingRequest(realUrl)
                    tr.type = 1
                    tr.slotId = ad.slotId
                    tr.adCodeId = ad.adCodeId
                    tr.adId = ad.adId
                    tr.requestId = ad.requestId
                    val ext = ad.extras()
                    if (ext != null) tr.extras = ext
                    tr.send { }
                }
            }
            val params = ad.eventParams()
            // The event records the raw h, not the mapped action-type string.
            params.clickType = h
            params.fullClick = ad.isFullClick
            params.blockClick = ad.blockClick
            params.putExtra("actiontype", ad.actionType)
            params.putExtra("ddp", ad.isDdp)
            params.putExtra("sensitivity", ad.sensitivity())
            params.putExtra("mode", ad.mode())
            params.putExtra("hitcount", ad.hitCount())
            params.putExtra("destroy", ad.destroy)
            params.putExtra("calledmedia", ad.isCalledMedia)
            params.putExtra("touchclick", ad.isTouchClick)
            params.putExtra("shakev", ad.shakeValue())
            EventManagerInstance.getTracker().track("sdk_ad_click", params)
        } catch (e: Throwable) {
            SdkLogger.logException(e)
        }
    }

    /**
     * Unlike load, show and click, the flag is set only after the URLs and event have been sent.
     * If anything throws first, the flag stays false and a later call sends everything again.
     */
    fun reportDownloadStart(ad: AdInfo?) {
        try {
            if (ad == null) return
            if (!ad.downloadStartReported) {
                val macros = MacroHelper.MacroParams()
                macros.eventTime = System.currentTimeMillis().toString()
                val dlStartUrls = ad.trackUrls?.downloadStartUrls
                if (dlStartUrls != null) {
                    for (targetUrl in dlStartUrls) {
                        // only the event time macro is filled in here
                        val startUrl = try {
                            // Only the literal __AEVENTTIME__ token is replaced. A null or empty
                            // URL becomes an empty string, and a failed replacement falls back to
                            // the original URL.
                            if (!targetUrl.isNullOrEmpty()) targetUrl.replace("__AEVENTTIME__", macros.eventTime) else ""
                        } catch (t: Throwable) { targetUrl ?: "" }
                        val tr = TrackingRequest(startUrl)
                        tr.type = 22
                        tr.slotId = ad.slotId
                        tr.adCodeId = ad.adCodeId
                        tr.adId = ad.adId
                        tr.requestId = ad.requestId
                        val ext = ad.extras()
                        if (ext != null) tr.extras = ext
                        tr.send { }
                    }
                }
                val params = ad.eventParams()
                EventManagerInstance.getTracker().track("sdk_ad_dld_start", params)
            }
            // This also runs when the flag is already true, so a repeat call does nothing except
            // reassign true.
            ad.downloadStartReported = true
        } catch (e: Throwable) {
            SdkLogger.logException(e)
        }
    }

    /**
     * Follows the same pattern as reportDownloadStart, with its own flag, the downloadFinishUrls
     * list, request type 23 and the sdk_ad_dld_finish event.
     */
    fun reportDownloadFinish(ad: AdInfo?) {
        try {
            if (ad == null) return
            if (!ad.downloadFinishReported) {
                val macros = MacroHelper.MacroParams()
                macros.eventTime = System.currentTimeMillis().toString()
                val dlFinishUrls = ad.trackUrls?.downloadFinishUrls
                if (dlFinishUrls != null) {
                    for (targetUrl in dlFinishUrls) {
                        val finishUrl = try {
                            if (!targetUrl.isNullOrEmpty()) targetUrl.replace("__AEVENTTIME__", macros.eventTime) else ""
                        } catch (t: Throwable) { targetUrl ?: "" }
                        val tr = TrackingRequest(finishUrl)
                        tr.type = 23
                        tr.slotId = ad.slotId
                        tr.adCodeId = ad.adCodeId
                        tr.adId = ad.adId
                        tr.requestId = ad.requestId
                        val ext = ad.extras()
                        if (ext != null) tr.extras = ext
                        tr.send { }
                    }
                }
                val params = ad.eventParams()
                EventManagerInstance.getTracker().track("sdk_ad_dld_finish", params)
            }
            ad.downloadFinishReported = true
        } catch (e: Throwable) {
            SdkLogger.logException(e)
        }
    }

    /**
     * Follows the same pattern as reportDownloadStart, using installStartReported,
     * installStartUrls, request type 24 and sdk_ad_install_start.
     */
    fun reportInstallStart(ad: AdInfo?) {
        try {
            if (ad == null) return
            if (!ad.installStartReported) {
                val macros = MacroHelper.MacroParams()
                macros.eventTime = System.currentTimeMillis().toString()
                val installStartUrls = ad.trackUrls?.installStartUrls
                if (installStartUrls != null) {
                    for (targetUrl in installStartUrls) {
                        val installUrl = try {
                            if (!targetUrl.isNullOrEmpty()) targetUrl.replace("__AEVENTTIME__", macros.eventTime) else ""
                        } catch (t: Throwable) { targetUrl ?: "" }
                        val tr = TrackingRequest(installUrl)
                        tr.type = 24
                        tr.slotId = ad.slotId
                        tr.adCodeId = ad.adCodeId
                        tr.adId = ad.adId
                        tr.requestId = ad.requestId
                        val ext = ad.extras()
                        if (ext != null) tr.extras = ext
                        tr.send { }
                    }
                }
                val params = ad.eventParams()
                EventManagerInstance.getTracker().track("sdk_ad_install_start", params)
            }
            ad.installStartReported = true
        } catch (e: Throwable) {
            SdkLogger.logException(e)
        }
    }

    /**
     * Follows the same pattern as reportDownloadStart, using installedReported, installedUrls,
     * request type 25 and sdk_ad_installed.
     */
    fun reportInstalled(ad: AdInfo?) {
        try {
            if (ad == null) return
            if (!ad.installedReported) {
                val macros = MacroHelper.MacroParams()
                macros.eventTime = System.currentTimeMillis().toString()
                val installedUrls = ad.trackUrls?.installedUrls
                if (installedUrls != null) {
                    for (targetUrl in installedUrls) {
                        val installedUrl = try {
                            if (!targetUrl.isNullOrEmpty()) targetUrl.replace("__AEVENTTIME__", macros.eventTime) else ""
                        } catch (t: Throwable) { targetUrl ?: "" }
                        val tr = TrackingRequest(installedUrl)
                        tr.type = 25
                        tr.slotId = ad.slotId
                        tr.adCodeId = ad.adCodeId
                        tr.adId = ad.adId
                        tr.requestId = ad.requestId
                        val ext = ad.extras()
                        if (ext != null) tr.extras = ext
                        tr.send { }
                    }
                }
                val params = ad.eventParams()
                EventManagerInstance.getTracker().track("sdk_ad_installed", params)
            }
            ad.installedReported = true
        } catch (e: Throwable) {
            SdkLogger.logException(e)
        }
    }

    /**
     * There is no once-only flag, so every call sends another sdk_ad_resp_suc event. cost and
     * pCost come from the caller, while the other timing values are read from the ad.
     */
    fun reportRespSuccess(ad: AdInfo?, cost: Long, pCost: Long) {
        try {
            if (ad == null) return
            val params = ad.eventParams()
            params.cost = cost
            params.putExtra("realcost", ad.realCost)
            params.putExtra("netcost", ad.netCost)
            params.putExtra("respcost", ad.respCost)
            params.putExtra("pcost", pCost)
            params.clickType = ad.clickType()
            params.fullClick = ad.isFullClick
            params.blockClick = ad.blockClick
            params.putExtra("actiontype", ad.actionType)
            params.putExtra("ddp", ad.isDdp)
            params.putExtra("sensitivity", ad.sensitivity())
            params.putExtra("mode", ad.mode())
            params.putExtra("hitcount", ad.hitCount())
            params.putExtra("shakev", ad.shakeValue())
            // 处理可能的空指针
            val imgUrl = ad.imageUrl() ?: ""
            params.putExtra("imgurl", imgUrl)
            var videoUrl = ""
            try {
                // The video lookup has its own try, so a failure there leaves videourl empty and
                // the event is still sent.
                videoUrl = ad.videoSource()?.url ?: ""
            } catch (t: Exception) { SdkLogger.logException(t) }
            params.putExtra("videourl", videoUrl)
            EventManagerInstance.getTracker().track("sdk_ad_resp_suc", params)
        } catch (e: Throwable) {
            SdkLogger.logException(e)
        }
    }

    /**
     * No tracking URLs and no once-only flag here; each call sends one sdk_ad_shake_info event.
     */
    fun reportShakeInfo(ad: AdInfo?, map: MutableMap<String, String>?) {
        try {
            if (ad == null) return
            val params = ad.eventParams()
            if (map != null) {
                val shakeStr = map["shake"]
                // A missing or non-numeric shake value reports hit as 0. For example, "abc" or an
                // absent key both give 0, while "2" gives 2.
                val shakeVal = shakeStr?.toIntOrNull() ?: 0
                params.putExtra("hit", shakeVal)
                // When NumberParser.parse returns null, including for an absent key, the extra is
                // an empty string.
                params.putExtra("orithresholdone", NumberParser.parse(map["oriAccMax"]) ?: "")
                params.putExtra("orithresholdtwo", NumberParser.parse(map["oriAccSecond"]) ?: "")
                params.putExtra("orithresholdthree", NumberParser.parse(map["oriAccThird"]) ?: "")
                params.putExtra("orifilterthresholdone", NumberParser.parse(map["oriFilterAccMax"]) ?: "")
                params.putExtra("orifilterthresholdtwo", NumberParser.parse(map["oriFilterAccSecond"]) ?: "")
                params.putExtra("orifilterthresholdthree", NumberParser.parse(map["oriFilterAccThird"]) ?: "")
                params.putExtra("threshold", NumberParser.parse(map["maxDiffAcc"]) ?: "")
            }
            // Sent even when map is null, in which case it carries only the base parameters.
            EventManagerInstance.getTracker().track("sdk_ad_shake_info", params)
        } catch (e: Throwable) {
            SdkLogger.logException(e)
        }
    }
}
