/*
 * Acts as an invisible relay screen that opens an ad's deep link, or launches an app by package
 * name, and then uses its own lifecycle to judge whether the jump worked. onCreate takes the
 * callback and AdInfo from AdRegistry using the integer key in the intent. It tries tryOpenRemote
 * first and otherwise starts the intent itself, then stays open. onPause, onStop, onResume and
 * onActivityResult set and read the shared flags (deeplinkCalled, paused, stopped,
 * remoteOpenSuccess, successTime), and each may call notifyResult. Once one notifyResult call
 * completes, later calls reach neither the callback nor the trackers, because it clears callback
 * and sets resultReported.
 */
package com.elvazo.ltadsdk.adx.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import com.elvazo.ltadsdk.api.internal.AdPluginProxy
import com.elvazo.ltadsdk.core.AdInfo
import com.elvazo.ltadsdk.core.AdRegistry
import com.elvazo.ltadsdk.core.ConfigHelper
import com.elvazo.ltadsdk.core.DpCallback
import com.elvazo.ltadsdk.core.Environment2
import com.elvazo.ltadsdk.core.EventTracker
import com.elvazo.ltadsdk.core.FailTrackSource
import com.elvazo.ltadsdk.core.GlobalConfig
import com.elvazo.ltadsdk.core.MacroReplacer
import com.elvazo.ltadsdk.core.PackageUtils
import com.elvazo.ltadsdk.core.SYLog
import com.elvazo.ltadsdk.core.SuccessTrackSource
import com.elvazo.ltadsdk.core.TrackRequest
import org.json.JSONObject

/**
 * 拉起深度链接或第三方App的中转页面
 */
class AdxDpActivity : Activity() {

    // 在 onPause 打标为 true
    var inBackground: Boolean = false
    // 跳转结果回调，回调后置空
    var callback: DpCallback? = null
    /**
     * 是否收到 onActivityResult 回调
     */
    var onActivityResultCode: Boolean = false
    // 记录 onPause 的时间（单位毫秒）
    var pauseTime: Long = 0
    // 上层拉起深度链的入口App包名
    var callerPkgName: String? = ""
    // 广告数据
    var adInfo: AdInfo? = null
    // true：已尝试拉起深度链或App
    var deeplinkCalled: Boolean = false
    /**
     * Set in onPause. Together with deeplinkCalled it makes onResume treat the resume as a return
     * from the launched target and finish.
     */
    var paused: Boolean = false
    /**
     * Set in onStop. When true, onResume skips its own judgement because onStop has already called
     * notifyResult.
     */
    var stopped: Boolean = false
    // true：已上报跳转结果
    var resultReported: Boolean = false
    // true：通过远程拉起成功
    var remoteOpenSuccess: Boolean = false
    // 记录远程拉起成功的时间（单位毫秒）
    var successTime: Long = 0
    // 是否来自插件
    var fromPlugin: Boolean = false
    // 插件透传数据
    var pluginData: JSONObject? = null
    // 跳转结果使用的 requestCode
    val dpRequestCode = 1000
    /**
     * Analytics event names: success and fail are sent from notifyResult, and the parse event from
     * the deep-link branch of onCreate.
     */
    private val EVENT_DEEPLINK_SUCCESS = "sdk_ad_deep_suc"
    private val EVENT_DEEPLINK_FAIL = "sdk_ad_deep_fail"
    private val EVENT_DEEPLINK_PARSE = "sdk_ad_deep_parse"

    /**
     * Reports the jump outcome. The callback gets (success, code) and is cleared; then, if nothing
     * was reported before by this activity, the success or fail tracking URLs are sent and an
     * analytics event is tracked. A flag stored on the AdInfo itself also guards each direction.
     * dtype goes only into the success event, and code only into the fail event.
     */
    fun notifyResult(success: Boolean, code: Int, dtype: Int) {
        callback?.onResult(success, code)
        callback = null
        if (SYLog.enabled) {
            SYLog.log("dp success=" + success + ", code=" + code + ", alreadyReport=" + resultReported)
        }
        if (!resultReported) {
            if (success) {
                val ads = adInfo
                val fromPlg = fromPlugin
                if (ads != null) {
                    @Suppress("TooGenericExceptionCaught")
                    try {
                        if (SYLog.enabled) {
                            SYLog.log("reportAdDeeplink dtype=" + dtype + ", alreadyReport=" + ads.deepLinkSuccessReported)
                        }
                        if (!ads.deepLinkSuccessReported) {
                            val macro = MacroReplacer.Macro()
                            // Every URL in one batch gets the same event time string.
                            macro.eventTime = System.currentTimeMillis().toString()
                            // Each URL becomes its own TrackRequest carrying the ad identifiers
                            // and any trackExtras. A null list sends no URLs, but the flag and
                            // event below are still set and tracked.
                            val urls = ads.trackUrls?.successUrls
                            if (urls != null) {
                                for (url in urls) {
                                    val request = TrackRequest(replaceEventTime(url, macro))
                                    request.trackType = 5
                                    request.slotId = ads.slotId
                                    request.adCodeId = ads.adCodeId
                                    request.adId = ads.adId
                                    request.requestId = ads.requestId
                                    val extras = ads.trackExtras
                                    if (extras != null) {
                                        request.putExtras(extras)
                                    }
                                    request.send(SuccessTrackSource)
                                }
                            }
                            // Set before the analytics event, so a later call on this AdInfo skips
                            // both the URLs and the event, even if building params throws.
                            ads.deepLinkSuccessReported = true
                            val params = ads.buildEventParams()
                            params.put("destroy", ads.destroyed)
                            params.deepLink = ads.deepLinkUrl
                            params.packageName = ads.appInfo?.packageName ?: ""
                            params.put("dtype", dtype)
                            params.put("fromplg", fromPlg)
                            params.put("calledmedia", ads.calledMedia)
                            EventTracker.getInstance().track(EVENT_DEEPLINK_SUCCESS, params)
                        }
                    } catch (e: Throwable) {
                        SYLog.logException(e)
                    }
                }
            } else {
                val ads = adInfo
                if (ads != null) {
                    @Suppress("TooGenericExceptionCaught")
                    try {
                        if (!ads.deepLinkFailReported) {
                            val macro = MacroReplacer.Macro()
                            macro.eventTime = System.currentTimeMillis().toString()
                            val urls = ads.trackUrls?.failUrls
                            if (urls != null) {
                                for (url in urls) {
                                    val request = TrackRequest(replaceEventTime(url, macro))
                                    request.trackType = 21
                                    request.slotId = ads.slotId
                                    request.adCodeId = ads.adCodeId
                                    request.adId = ads.adId
                                    request.requestId = ads.requestId
                                    val extras = ads.trackExtras
                                    if (extras != null) {
                                        request.putExtras(extras)
                                    }
                                    request.send(FailTrackSource)
                                }
                            }
                            ads.deepLinkFailReported = true
                            val params = ads.buildEventParams()
                            params.code = code
                            params.deepLink = ads.deepLinkUrl
                            params.packageName = ads.appInfo?.packageName ?: ""
                            // Unlike the success event, the fail event also carries the result
                            // code and the installed-app list.
                            params.installedApps = Environment2.installedApps()
                            params.put("destroy", ads.destroyed)
                            EventTracker.getInstance().track(EVENT_DEEPLINK_FAIL, params)
                        }
                    } catch (e: Throwable) {
                        SYLog.logException(e)
                    }
                }
            }
        }
        // Set on every call, so after the first call all later outcomes are dropped from tracking.
        resultReported = true
    }

    // 替换上报链接中的事件时间宏，出错时返回原链接
    @Suppress("TooGenericExceptionCaught")
    private fun replaceEventTime(url: String?, macro: MacroReplacer.Macro): String {
        return try {
            val macros = listOf("__AEVENTTIME__" to macro.eventTime)
            // The return inside the expression exits the function with "" for null or empty input,
            // before any replacement.
            var result = if (url != null && url.isNotEmpty()) url else return ""
            for ((key, value) in macros) {
                result = result.replace(key, value)
            }
            result
        } catch (e: Throwable) {
            url ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A key of 0 means no registry entry was passed, so the page closes without any callback
        // or report.
        val i = intent.getIntExtra("get_info_key", 0)
        if (i == 0) {
            finish()
            return
        }
        @Suppress("TooGenericExceptionCaught")
        try {
            // The callback and the ad are looked up by the same key. The callback entry is then
            // removed from the registry.
            callback = AdRegistry.callbacks[i]
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
        adInfo = AdRegistry.takeAd(i, true)
        @Suppress("TooGenericExceptionCaught")
        try {
            AdRegistry.callbacks.remove(i)
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
        val dpUrl = intent.getStringExtra("dp_url")
        val pkgName = intent.getStringExtra("pkg_name")
        @Suppress("TooGenericExceptionCaught")
        try {
            fromPlugin = intent.getBooleanExtra("key_sy_from_plg",
                false)
            // For plugin launches, the ad's originData string is parsed into pluginData and
            // cleared on the ad. If parsing throws, pluginData stays null and tryOpenRemote later
            // refuses the plugin path.
            if (fromPlugin) {
                val ads = adInfo
                if (ads != null) {
                    pluginData = JSONObject(ads.originData)
                    ads.originData = null
                }
            }
        } catch (e: Throwable) {
            SYLog.logException(e)
        }

        callerPkgName = intent.getStringExtra("caller_pkg_name")
        if (SYLog.enabled) {
            SYLog.log("frompg=" + fromPlugin + ", dpUrl=" + dpUrl + ", pkgName="
                + pkgName + ", mCallerPkgName=" + callerPkgName)
        }

        // With neither a link nor a package to open, the result is a failure with code 1000.
        if (dpUrl.isNullOrEmpty() && pkgName.isNullOrEmpty()) {
            notifyResult(false, 1000, 0)
            finish()
            return
        }

        inBackground = false
        var openResult = false
        var deeplinkIntent: Intent? = null
        // The deep link takes priority; the package launch is used only when dp_url is empty.
        if (!TextUtils.isEmpty(dpUrl)) {
            @Suppress("TooGenericExceptionCaught")
            try {
                var packageName: String? = null
                // This package name is computed only for the log line.
                if (SYLog.enabled) {
                    packageName = if (callerPkgName.isNullOrEmpty()) {
                        getPackageName()
                    } else {
                        callerPkgName
                    }
                    SYLog.log("getIntentPkgName=$packageName")
                }
                deeplinkIntent = Intent(Intent.ACTION_VIEW)
                deeplinkIntent.setData(Uri.parse(dpUrl))
                // CLEAR_TASK together with NEW_TASK starts the target in a fresh task and clears
                // any existing task for it.
                deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val pgManager = getPackageManager()
                var info: ResolveInfo? = null
                // API 33 added the ResolveInfoFlags overload; older versions use the int flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    info = pgManager.resolveActivity(deeplinkIntent, PackageManager.ResolveInfoFlags.of(0))
                } else {
                    info = pgManager.resolveActivity(deeplinkIntent, 0)
                }
                val versionName = PackageUtils.getPackageVersionName(
                    this@AdxDpActivity,
                    adInfo?.appInfo?.packageName)
                val ads = adInfo
                val found = info?.toString()
                val pkgEmpty = pgManager == null
                val fromPlg = fromPlugin
                // A parse event is tracked whenever the ad is present, whether or not the link
                // resolved. The resolved activity goes in as "found", or an empty string when
                // nothing resolved.
                if (ads != null) {
                    @Suppress("TooGenericExceptionCaught")
                    try {
                        val params = ads.buildEventParams()
                        params.deepLink = ads.deepLinkUrl
                        val pName = ads.appInfo?.packageName ?: ""
                        params.put("pkgname", pName)
                        params.put("found", found ?: "")
                        params.put("dpappversion", versionName ?: "")
                        params.put("ctxempty", false)
                        params.put("pkgempty", pkgEmpty)
                        params.put("fromplg", fromPlg)
                        params.installedApps = Environment2.installedApps()
                        EventTracker.getInstance()
                            .track(EVENT_DEEPLINK_PARSE, params)
                    } catch (e: Throwable) {
                        SYLog.logException(e)
                    }
                }

                var pkgName: String? = null
                if (info != null) {
                    val appInfo = info.activityInfo
                    if (appInfo != null) {
                        pkgName = appInfo.packageName
                    }
                }
                if (SYLog.enabled) {
                    SYLog.log("openDeeplink info=$info")
                }
                // A launch is attempted only for a link that resolves to some activity. The remote
                // opener is tried first, and plain startActivity is the fallback.
                if (info != null) {
                    deeplinkCalled = true
                    openResult = tryOpenRemote(true, pkgName)
                    if (openResult) {
                        // 记录跳转第三方App事件发生的时间，用于计算是否触发了加密复投
                        successTime = SystemClock.elapsedRealtime()
                        remoteOpenSuccess = true
                    } else {
                        startActivity(deeplinkIntent)
                    }
                    // Returning without finishing keeps this page alive, so the lifecycle
                    // callbacks decide the result.
                    return
                }
            } catch (e: Throwable) {
                SYLog.logException(e)
            }
            // Reached when the link does not resolve or any step throws, and fails with code 1001.
            notifyResult(false, 1001, 0)
            finish()
        } else {
            @Suppress("TooGenericExceptionCaught")
            try {
                // pkgName is non-empty here, because the earlier check rejected the case where
                // both dp_url and pkg_name are empty.
                val intent = getPackageManager().getLaunchIntentForPackage(pkgName!!)
                if (intent != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    deeplinkCalled = true
                    // No target package is passed to the remote opener on this path.
                    openResult = tryOpenRemote(false, null)
                    if (openResult) {
                        // 记录跳转第三方App事件发生的时间，用于计算是否触发了加密复投
                        successTime = SystemClock.elapsedRealtime()
                        remoteOpenSuccess = true
                    } else {
                        startActivity(intent)
                    }
                    return
                }
            } catch (e: Throwable) {
                SYLog.logException(e)
            }
            // Reached when there is no launch intent for the package, or a step throws, and fails
            // with code 1002.
            notifyResult(false, 1002, 0)
            finish()
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onDestroy() {
        try {
            super.onDestroy()
            adInfo = null
            pluginData = null
        } catch (e: Throwable) {
            // do nothing
        }
    }

    override fun onPause() {
        if (SYLog.enabled) {
            SYLog.log("onPause start")
        }
        super.onPause()
        // pauseTime uses the elapsedRealtime clock, the same clock onActivityResult subtracts
        // from.
        pauseTime = SystemClock.elapsedRealtime()
        inBackground = true
        paused = true
        if (SYLog.enabled) {
            SYLog.log("onPause end")
        }
    }

    /**
     * Stopping counts as having left for the target, so success is reported unless
     * onActivityResult already ran. Example: pause then stop with no result gives
     * notifyResult(true, 1003, 0).
     */
    override fun onStop() {
        if (SYLog.enabled) {
            SYLog.log("onStop start")
        }
        super.onStop()
        if (SYLog.enabled) {
            SYLog.log("onStop end")
        }
        @Suppress("TooGenericExceptionCaught")
        try {
            stopped = true
            notifyResult(!onActivityResultCode, 1003, 0)
            // Finishes only if a launch was attempted and the page is not already finishing.
            if (deeplinkCalled && !isFinishing()) {
                finish()
            }
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val diff = SystemClock.elapsedRealtime() - pauseTime
        if (SYLog.enabled) {
            SYLog.log("onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode + ", isBackground=" + inBackground + ", time=" + diff)
        }

        // Only dpRequestCode results count, and success means the result came within 50 ms of
        // onPause. Example: paused at 10000 and result at 10030 gives a diff of 30 and success,
        // while 10080 gives 80 and failure. The page finishes whatever the request code.
        if (requestCode == dpRequestCode) {
            onActivityResultCode = true
            notifyResult(diff <= 50, 1003, 0)
        }

        if (!isFinishing) {
            finish()
        }
    }

    override fun onResume() {
        if (SYLog.enabled) {
            SYLog.log("onResume start")
        }
        // encDpSuc is true only when the remote open succeeded and at least encDpTime ms have
        // passed since then. Example: encDpTime 3000, successTime 10000 and now 13500 give a cost
        // of 3500 and true, while now 12000 gives false. An encDpTime of 0 or less turns the check
        // off.
        val encDpTime = GlobalConfig.getInstance().encDpTime
        val nowTime = SystemClock.elapsedRealtime()
        if (SYLog.enabled) {
            SYLog.log("encdptime=" + encDpTime + ", callsuc=" + remoteOpenSuccess + ", sucts=" + successTime + ", cost=" + (nowTime - successTime))
        }
        val encDpSuc = encDpTime > 0 && remoteOpenSuccess &&
            successTime > 0 && (nowTime - successTime >= encDpTime)

        if (SYLog.enabled) {
            SYLog.log("dcall=" + deeplinkCalled + ", pause=" + paused + ", stopped=" + stopped + ", encDpSuc=" + encDpSuc)
        }

        super.onResume()
        // The first resume after onCreate does nothing here, because paused is still false at that
        // point.
        if (deeplinkCalled && paused) {
            // If onStop ran, it has already reported; otherwise a resume after only a pause is
            // judged here.
            if (!stopped) {
                if (encDpSuc) {
                    // 加解密复投
                    SYLog.log("enter encdp")
                    // Cleared so a later resume cannot match encDpSuc again.
                    successTime = 0
                    // Reporting here needs a callback that is still set. If none was registered or
                    // it was already used, nothing is sent, though the page still finishes.
                    if (callback != null) {
                        notifyResult(true, 0, 1)
                    }
                } else if (callback != null) {
                    // 异常
                    notifyResult(false, 1004, 0)
                }
            }
            if (!isFinishing()) {
                finish()
            }
        }
        if (SYLog.enabled) {
            SYLog.log("onResume end")
        }
    }

    override fun finish() {
        super.finish()
        // 关闭转场动画
        overridePendingTransition(0, 0)
    }

    /**
     * Hands the open to the remote opener from AdPluginProxy and returns its result. It returns
     * false when there is no ad, when a plugin launch has no pluginData, when a non-plugin launch
     * lacks allow_call_remote_open_only set to true, when no opener is available, or when anything
     * throws. onCreate passes fromIntent true from the deep-link branch and false from the package
     * branch.
     */
    fun tryOpenRemote(fromIntent: Boolean, targetPackage: String?): Boolean {
        try {
            val ads = adInfo ?: return false
            if (fromPlugin && pluginData == null) return false
            if (!fromPlugin &&
                ConfigHelper.getBoolean(this@AdxDpActivity, "allow_call_remote_open_only", false) != true) {
                return false
            }
            val proxy = AdPluginProxy.getRemoteOpen() ?: return false
            val args = linkedMapOf<String, Any>()
            // The arguments keep insertion order: hddp from GlobalConfig, then targetPkg, with
            // null sent as "".
            args.put("hddp", GlobalConfig.getInstance().hddp)
            args.put("targetPkg", targetPackage ?: "")
            // Plugin launches pass the parsed pluginData, which is non-null by the check above;
            // other launches pass the ad's raw originData.
            val res = if (fromPlugin) {
                proxy.openOnly(this@AdxDpActivity, pluginData!!, fromIntent, args)
            } else {
                proxy.openOnly(this@AdxDpActivity, ads.originData, fromIntent, args)
            }
            if (SYLog.enabled) {
                SYLog.log("call remoteOpenOnly result=" + res)
            }
            return res
        } catch (e: Throwable) {
            SYLog.logException(e)
            return false
        }
    }
}
