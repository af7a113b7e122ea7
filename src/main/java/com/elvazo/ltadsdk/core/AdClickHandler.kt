/*
 * Turns a click on a bound AdInfo into one action: opening its dpUrl, launching an installed app,
 * driving an APK download, or showing the in-app landing page. The outcome is reported through a
 * Boolean callback. bindAd must run first: it stores the ad that every other method reads and, for
 * download ads, registers a listener with SYDownloadManager that keeps downloadTask and status
 * current. handleClick then branches on actionType and status and calls openDpUrl,
 * openAppByPackage or openLandingPage, each returning true once an activity start or remote open
 * has been issued. unbindAd removes the registered listener and clears the bound flag.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import com.elvazo.ltadsdk.adx.ui.activity.AdxDpActivity
import com.elvazo.ltadsdk.api.internal.AdCallback
import com.elvazo.ltadsdk.api.internal.AdPluginProxy
import com.elvazo.ltadsdk.core.download.SYDownloadManager
import com.elvazo.ltadsdk.core.download.SYDownloadQueryCallback
import com.elvazo.ltadsdk.core.download.SYDownloadTask
import com.elvazo.ltadsdk.ui.activity.AdLPageActivity

/**
 * 广告点击处理
 */
class AdClickHandler {
    /**
     * Set only by bindAd; while it is null, handleClick reports false and isClickTimeout reports
     * no timeout.
     */
    var ad: AdInfo? = null
    /**
     * Download state from bindAd's listener and query: 0 before any query, 1 when the query finds
     * no task, 2 started, 3 paused, 4 completed, 5 failed, 6 install started, 7 installed. A found
     * task supplies its own status value. handleClick acts only on 1 to 5 and does nothing for
     * other values.
     */
    var status = 0
    /**
     * Latest task from the query, the listener events or a download started by handleClick; while
     * it is null, handleClick builds a new task from the ad's app info.
     */
    var downloadTask: SYDownloadTask? = null
    /**
     * Optional outside listener; the inner listener forwards each event here after updating the
     * state fields, so this listener already sees the new status.
     */
    @JvmField
    var downloadListener: com.elvazo.ltadsdk.core.download.SYDownloadListenerInner? = null
    /**
     * Holds the exact instance registered in bindAd so unbindAd can unregister the same object. It
     * is assigned only for download ads with app info, and those are the only ads for which
     * unbindAd reads it.
     */
    lateinit var innerDownloadListener:  com.elvazo.ltadsdk.core.download.SYDownloadListenerInner
    /** Cleared by unbindAd, so binding the same ad again registers its listener again. */
    private var bound = false

    /**
     * Can be set before or after bindAd, because the inner listener reads the field at each event.
     */
    fun setDownloadListener(listener: com.elvazo.ltadsdk.core.download.SYDownloadListenerInner?) {
        this.downloadListener = listener
    }

    /**
     * For a download ad, registers the inner listener for the app's package name and then queries
     * the current download; the query result sets downloadTask and status and is passed to
     * callback. A non-download ad gets callback(null) at once, while a download ad without adApp
     * gets no callback. A null ad leaves the previous binding untouched.
     */
    fun bindAd(ad: AdInfo?,callback:((SYDownloadTask?)->Unit)?) {
        if (ad == null) return
        // Rebinding the same ad while it is bound is a no-op, so the listener is registered and the
        // download state queried only once per bind.
        if (this.ad == ad && bound) return
        // Assigned before the download checks, so later bind calls compare against this ad even
        // when it has no app info.
        this.ad = ad
        bound = true
        if (ad.isAppDownload) {
            ad.adApp?.let { app ->
                val task =  object : com.elvazo.ltadsdk.core.download.SYDownloadListenerInner {
                    // Each download event first stores the task and a status code, then forwards
                    // to downloadListener.
                    override fun onDownloadStart(task: SYDownloadTask) {
                        downloadTask = task
                        status = 2
                        downloadListener?.onDownloadStart(task)
                    }
                    override fun onDownloadUpdate(task: SYDownloadTask, currentSize: Long, totalSize: Long) {
                        downloadTask = task
                        downloadListener?.onDownloadUpdate(task, currentSize, totalSize)
                    }
                    override fun onDownloadPaused(task: SYDownloadTask) {
                        downloadTask = task
                        status = 3
                        downloadListener?.onDownloadPaused(task)
                    }
                    override fun onDownloadCompleted(task: SYDownloadTask) {
                        downloadTask = task
                        status = 4
                        downloadListener?.onDownloadCompleted(task)
                    }
                    override fun onDownloadFailed(task: SYDownloadTask, errorCode: Int, errorMessage: String?) {
                        downloadTask = task
                        status = 5
                        downloadListener?.onDownloadFailed(task, errorCode, errorMessage)
                    }
                    // Install events carry only a requestId, so downloadTask keeps its last value.
                    override fun onInstallStart(requestId: String) {
                        status = 6
                        downloadListener?.onInstallStart(requestId)
                    }
                    override fun onInstalled(requestId: String) {
                        status = 7
                        downloadListener?.onInstalled(requestId)
                    }
                }
                innerDownloadListener = task
                // Registered before the query, so events that arrive while the query runs also
                // reach the handler.
                SYDownloadManager.getInstance().registerDownloadListener(app.packageName,task )
                SYDownloadManager.getInstance().queryApkDownloadInfo(
                    app.packageName,
                    app.appVersion,
                    object : SYDownloadQueryCallback {
                        override fun onQueryResult(task: SYDownloadTask?) {
                            downloadTask = task
                            // A null result means nothing is known for this package and version;
                            // status 1 makes the next click start a download.
                            this@AdClickHandler.status = task?.status ?: 1
                            callback?.invoke(task)
                        }
                    }
                )
            }
        } else {
            callback?.invoke(null)
        }
    }

    /**
     * Unregisters by package name and the stored listener instance; with no ad bound only the flag
     * is reset. ad, downloadTask and status keep their values.
     */
    fun unbindAd(){
        ad?.let {
            if(it.isAppDownload) {
                it.adApp?.let { app->
                    SYDownloadManager.getInstance().unRegisterDownloadListener(app.packageName,innerDownloadListener)
                }
            }
        }
        bound = false
    }

    /**
     * The callback gets true when an action was started and false when nothing could be opened.
     * When cli_cb_bef is "true", it gets true once before any navigation and no later call, since
     * every later call checks !beforeCb. On the timeout path, or after an exception caught at the
     * end, the callback is not called at all.
     */
    fun handleClick(context: Context?, callback: ((Boolean)->Unit)?) {
        try{
            val currentAd = ad ?: run{
                callback?.invoke(false)
                return
            }
            if(context == null){
                callback?.invoke(false)
                return
            }
            // 检查点击超时
            if (isClickTimeout(context)) {
                // 超时：提示广告已过期，上报 sdk_ad_click_tout（带去重）
                ToastHelper.show2(context,"广告已过期，请刷新！")
                try {
                    // The flag lives on the AdInfo, so the timeout event is tracked at most once
                    // per ad across repeated clicks, while the toast shows on every click.
                    if (!currentAd.clickTimeoutReported) {
                        currentAd.clickTimeoutReported = true
                        val props = currentAd.eventParams()
                        EventTracker.manager.current().track("sdk_ad_click_tout", props)
                    }
                } catch (t: Throwable) {
                    SYLog.logException(t)
                }
                return
            }
            // 是否在跳转前回调
            var beforeCb = false
            try {
                // A missing key defaults to "false"; only the exact string "true" turns on the
                // early callback, and a failing lookup leaves it off.
                val before = currentAd.getClickParam("cli_cb_bef", "false")
                beforeCb = TextUtils.equals(before, "true")
            } catch (t: Throwable) { /* ignore */ }
            if (SYLog.isEnabled) SYLog.log("clickAd mStatus=$status, beforeCb=$beforeCb")

            if (beforeCb) {
                callback?.invoke(true)
            }

            // Types 1 and 3 try the dpUrl and then the landing page, 2 launches or downloads the
            // app, and any other value goes straight to the landing page.
            when (currentAd.actionType) {
                1 -> {
                    // DPACT: 优先深度链接，失败回退落地页
                    if (!TextUtils.isEmpty(currentAd.dpUrl)) {
                        val dpUrl = currentAd.dpUrl
                        // Receives the later dpUrl outcome through DpUrlResultCallback or
                        // DpUrlRemoteOpenCallback. On failure it posts DelayedClickTask, built
                        // with this callback object, 100 ms later, but only when isUnhandledUrl
                        // reports the URL as unhandled.
                        val dpType1Callback = object : (Boolean, Int) -> Unit {
                            override fun invoke(result: Boolean, code: Int) {
                                if (!result) {
                                    // 检查是否未处理，如果未处理则延迟100ms执行
                                    if (isUnhandledUrl(context, currentAd.dpUrl)) {
                                        val runnable = DelayedClickTask(this)
                                        TaskScheduler2.postDelayed(runnable, 100)
                                    }
                                }
                            }
                        }
                        // openDpUrl returns true once a remote open succeeds or the activity is
                        // started, before the dpUrl outcome is known; that outcome reaches only
                        // dpType1Callback, not the click callback.
                        if (openDpUrl(context, dpUrl, dpType1Callback)) {
                            if (!beforeCb) callback?.invoke(true)
                            return
                        }
                        val landing1 = currentAd.landingPage
                        // true sets dp2l on the sdk_ad_open_h5 event, marking this page as a
                        // fallback after the dpUrl open did not start.
                        if (openLandingPage(context, landing1, true)) {
                            if (!beforeCb) callback?.invoke(true)
                            return
                        }
                        if (!beforeCb) callback?.invoke(false)
                    } else {
                        val landing1e = currentAd.landingPage
                        if (openLandingPage(context, landing1e, false)) {
                            if (!beforeCb) callback?.invoke(true)
                            return
                        }
                        if (!beforeCb) callback?.invoke(false)
                    }
                }

                2 -> {
                    // 应用下载或启动应用
                    val app = currentAd.adApp
                    // An installed app is launched first; when it is not installed or the launch
                    // does not start, control falls through to the download logic below.
                    if (app != null) {
                        // 判断是否已安装，已安装则按包名打开
                        if (PackageUtils.isPackageInstalled(context, app.packageName)) {
                            // Because isUnhandledUrl gets a null url here, it returns true only
                            // when the isCheckUnhandled switch is on, so DelayedDownloadTask is
                            // posted only under that switch.
                            val dpType2Callback = object : (Boolean, Int) -> Unit {
                                override fun invoke(result: Boolean, code: Int) {
                                    if (!result) {
                                        // 检查是否未处理，如果未处理则延迟100ms执行
                                        if (isUnhandledUrl(context, null)) {
                                            val runnable = DelayedDownloadTask(this)
                                            TaskScheduler2.postDelayed(runnable, 100)
                                        }
                                    }
                                }
                            }
                            if (openAppByPackage(context, app.packageName, dpType2Callback)) {
                                if (!beforeCb) callback?.invoke(true)
                                return
                            }
                        }
                        // 否则开始/处理下载
                        val task = downloadTask
                        // With no known task, a new one is built from the ad's app info and stored
                        // before starting, so the next click finds it; status keeps the value from
                        // the last query or event.
                        if (task == null) {
                            val newTask = SYDownloadTask()
                            newTask.url = app.downloadUrl
                            newTask.appPkgName = app.packageName
                            newTask.appVersion = app.appVersion
                            newTask.appName = app.appName
                            newTask.appIcon = app.iconUrl
                            newTask.requestId = currentAd.requestId
                            downloadTask = newTask
                            SYDownloadManager.getInstance().startDownloadApk(newTask)
                        } else {
                            // Each click moves the download one step: 1 starts, 2 pauses, 3
                            // (paused) or 5 (failed) resumes, 4 installs. For example, a click
                            // during a running download (2) pauses it, and the next click, after
                            // onDownloadPaused set 3, resumes it.
                            when (status) {
                                1 -> {
                                    SYDownloadManager.getInstance().startDownloadApk(task)
                                }

                                2 -> {
                                    SYLog.log("pauseDownloadApk")
                                    SYDownloadManager.getInstance().pauseDownloadApk(task)
                                }

                                3,
                                5 -> {
                                    SYDownloadManager.getInstance().resumeDownloadApk(task)
                                }

                                4 -> {
                                    SYDownloadManager.getInstance().installApk(task)
                                }
                            }
                        }
                        // Reported as handled whichever branch ran, including status values that
                        // trigger no action.
                        if (!beforeCb) callback?.invoke(true)
                        return
                    }
                    // 兜底：如果没有应用信息，直接打开落地页
                    val landing2 = currentAd.landingPage
                    // Reached only when adApp is null; dp2l is false because no dpUrl was tried.
                    if (openLandingPage(context, landing2, false)) {
                        if (!beforeCb) callback?.invoke(true)
                        return
                    }
                    if (!beforeCb) callback?.invoke(false)
                }

                3 -> {
                    // 优先深度链接，失败回退落地页
                    val dpUrl3 = currentAd.dpUrl
                    // Same order as type 1 but without the empty check up front: openDpUrl returns
                    // false for an empty dpUrl, so the landing page is tried next with dp2l true.
                    // A failed dpUrl schedules DelayedCallTask instead.
                    val dpType3Callback = object : (Boolean, Int) -> Unit {
                        override fun invoke(result: Boolean, code: Int) {
                            if (!result) {
                                // 检查是否未处理，如果未处理则延迟100ms执行
                                if (isUnhandledUrl(context, currentAd.dpUrl)) {
                                    val runnable = DelayedCallTask(this)
                                    TaskScheduler2.postDelayed(runnable, 100)
                                }
                            }
                        }
                    }
                    if (openDpUrl(context, dpUrl3, dpType3Callback)) {
                        if (!beforeCb) callback?.invoke(true)
                        return
                    }
                    val landing3 = currentAd.landingPage
                    if (openLandingPage(context, landing3, true)) {
                        if (!beforeCb) callback?.invoke(true)
                        return
                    }
                    if (!beforeCb) callback?.invoke(false)
                }

                else -> {
                    // 未知 actionType：直接落地页
                    val landing4 = currentAd.landingPage
                    // Covers every actionType outside 1 to 3, including the default 0.
                    if (openLandingPage(context, landing4, false)) {
                        if (!beforeCb) callback?.invoke(true)
                        return
                    }
                    if (!beforeCb) callback?.invoke(false)
                }

            }

        } catch (t: Throwable) {
            // Exceptions from any branch are logged here and not rethrown, and the callback is not
            // called unless it had already run.
            SYLog.logException(t)
        }
    }

    /**
     * Adapts the registry callback to the Boolean/Int lambda, treating a null success as false.
     */
    private class DpUrlResultCallback(private val callback: ((Boolean, Int) -> Unit)?) : DpCallback {
        override fun onResult(success: Boolean?, errorCode: Int) {
            callback?.invoke(success ?: false, errorCode)
        }
    }

    /**
     * Anything other than a Boolean result counts as failure, and a null errorCode becomes 0; the
     * stored context is not read.
     */
    private class DpUrlRemoteOpenCallback(
        private val context: Context?,
        private val callback: ((Boolean, Int) -> Unit)?
    ) : AdCallback {
        override fun onCall(result: Any?, errorCode: Int?, message: String?) {
            val isSuccess = (result as? Boolean) ?: false
            val code = errorCode ?: 0
            callback?.invoke(isSuccess, code)
        }
    }

    /**
     * Same adaptation as DpUrlResultCallback, used by the in-app flow of openAppByPackage.
     */
    private class PkgNameResultCallback(private val callback: ((Boolean, Int) -> Unit)?) : DpCallback {
        override fun onResult(success: Boolean?, errorCode: Int) {
            callback?.invoke(success ?: false, errorCode)
        }
    }

    /**
     * Same adaptation as DpUrlRemoteOpenCallback, used when openAppByPackage goes through remote
     * open.
     */
    private class PkgNameRemoteOpenCallback(
        private val context: Context?,
        private val callback: ((Boolean, Int) -> Unit)?
    ) : AdCallback {
        override fun onCall(result: Any?, errorCode: Int?, message: String?) {
            val isSuccess = (result as? Boolean) ?: false
            val code = errorCode ?: 0
            callback?.invoke(isSuccess, code)
        }
    }

    /**
     * 检查 URL 是否未处理
     */
    private fun isUnhandledUrl(context: Context?, url: String?): Boolean {
        // Checks in order: when the isCheckUnhandled switch is on, the result is true; otherwise a
        // null url gives false, and a null context or empty url gives true. A real url gives true
        // only when no activity resolves ACTION_VIEW for it, and any exception gives false, so no
        // delayed task is posted.
        return try {
            if (AdSwitchManager.GlobalConfig.current().isCheckUnhandled) {
                // 开关开启时总是返回 true
                return true
            }

            if (url == null) {
                return false
            }
            
            if (context == null || TextUtils.isEmpty(url)) {
                return true
            }

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val packageManager = context.getPackageManager()
            val resolveInfos = packageManager.queryIntentActivities(intent, 0)
            resolveInfos.size == 0
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * 打开深链接：满足配置时优先远端打开，否则启动应用内深链接页面。
     * 链接为空或出错时返回 false。
     */
    fun openDpUrl(context: Context?,dpUrl: String?, callback: ((Boolean, Int) -> Unit)?): Boolean {
        return try {
            if (TextUtils.isEmpty(dpUrl)) return false
            val currentAd = ad
            if (currentAd != null) {
                // A null setting becomes false; a value of another type makes the cast throw, and
                // the outer catch turns that into a false return.
                val allowCallRemoteOpen = ConfigHelper.getValue(
                    context,
                    "allow_call_remote_open",
                    false
                ) as Boolean? ?: false
                val allowCallRemoteOpenOnly = ConfigHelper.getValue(
                    context,
                    "allow_call_remote_open_only",
                    false
                ) as Boolean? ?: false
                if (SYLog.isEnabled) {
                    SYLog.log("allowCallRemote = $allowCallRemoteOpen, allowCallRemoteOnly=$allowCallRemoteOpenOnly, ddp=${currentAd.isDdp}")
                }

                // 根据配置判断
                try {
                    // Remote open is tried only when allow_call_remote_open is true,
                    // allow_call_remote_open_only is false, the ad isDdp, a remote open object
                    // exists and originData is non-empty. The config map carries only hddp. A
                    // false return or an exception falls through to the in-app start below.
                    if (!allowCallRemoteOpenOnly && currentAd.isDdp && AdPluginProxy.getRemoteOpen() != null && allowCallRemoteOpen && !TextUtils.isEmpty(currentAd.originData)) {
                        val hddp = AdSwitchManager.GlobalConfig.current().hddp
                        val cfg = mutableMapOf<String, Any?>()
                        cfg["hddp"] = hddp
                        val success = AdPluginProxy.getRemoteOpen().open(context,currentAd.originData,true, cfg,DpUrlRemoteOpenCallback(context,callback))
                        if (success) return true
                    }
                } catch (e: Throwable) {
                    // 远端调用失败，继续应用内打开流程
                }
            }

            // 应用内打开DP
            val resultKey = AdRegistry.getInstance().registerCallback(DpUrlResultCallback(callback))
            // The key from registerCallback is sent as get_info_key, so AdxDpActivity can look up
            // the callback and, when an ad is bound, the ad stored under the same key.
            ad?.let { AdRegistry.getInstance().putAd(resultKey, it) }
            val intentDp = Intent(context,AdxDpActivity::class.java)
            intentDp.putExtra("dp_url", dpUrl)
            intentDp.putExtra("get_info_key", resultKey)
            intentDp.putExtra("caller_pkg_name", ad?.adApp?.packageName)
            intentDp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intentDp)
            ad?.let { ad ->
                try {
                    val props = ad.eventParams()
                    props.putExtra("fromplg", false)
                    // fromplg false marks the in-app start; this event is tracked only on this
                    // path, not after a successful remote open.
                    EventTracker.manager.current().track("sdk_ad_start_dpact", props)
                } catch (t: Throwable) {
                    SYLog.logException(t)
                }
            }
            if (SYLog.isEnabled) {
                SYLog.log("start dp activity")
            }
            // true means the activity start was issued, not that the dpUrl opened; the outcome
            // arrives later through the registered callback.
            true
        } catch (t: Throwable) {
            SYLog.logException(t)
            false
        }
    }

    /**
     * Returns false when the package is not installed or has no launch intent. The launch intent
     * serves only as that check: the start goes through remote open, with false as the third
     * argument where openDpUrl passes true, or through AdxDpActivity with a pkg_name extra. Config
     * reads, key registration and tracking follow the same steps as openDpUrl.
     */
    fun openAppByPackage(context: Context?, pkgName: String?, callback: ((Boolean, Int) -> Unit)?): Boolean {
        return try {
            if (PackageUtils.isPackageInstalled(context, pkgName)) {
                val packageManager = context!!.getPackageManager()
                val launchIntent = packageManager.getLaunchIntentForPackage(pkgName!!)
                if (launchIntent != null) {
                    val currentAd = ad
                    if (currentAd != null) {
                        val allowCallRemoteOpen = ConfigHelper.getValue(
                            context,
                            "allow_call_remote_open",
                            false
                        ) as Boolean? ?: false
                        val allowCallRemoteOpenOnly = ConfigHelper.getValue(
                            context,
                            "allow_call_remote_open_only",
                            false
                        ) as Boolean? ?: false
                        if (SYLog.isEnabled) {
                            SYLog.log("allowCallRemote = $allowCallRemoteOpen, allowCallRemoteOnly=$allowCallRemoteOpenOnly, ddp=${currentAd.isDdp}")
                        }
                        
                        // 根据配置判断
                        try {
                            if (!allowCallRemoteOpenOnly && currentAd.isDdp && AdPluginProxy.getRemoteOpen() != null && allowCallRemoteOpen && !TextUtils.isEmpty(currentAd.originData)) {
                                val hddp = AdSwitchManager.GlobalConfig.current().hddp
                                val cfg = mutableMapOf<String, Any?>()
                                cfg["hddp"] = hddp
                                val success = AdPluginProxy.getRemoteOpen().open(context,currentAd.originData,false, cfg,PkgNameRemoteOpenCallback(context,callback) )
                                if (success) return true
                            }
                        } catch (e: Throwable) {
                            // 远端调用失败，继续应用内打开流程
                        }
                    }
                    
                    // 应用内打开
                    val resultKey = AdRegistry.getInstance().registerCallback(PkgNameResultCallback(callback))
                    ad?.let { AdRegistry.getInstance().putAd(resultKey, it) }
                    val intent = Intent(context,AdxDpActivity::class.java)
                    intent.putExtra("pkg_name", pkgName)
                    intent.putExtra("get_info_key", resultKey)
                    intent.putExtra("caller_pkg_name", ad?.adApp?.packageName)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                    
                    ad?.let { ad ->
                        try {
                            val props = ad.eventParams()
                            props.putExtra("fromplg", false)
                            EventTracker.manager.current().track("sdk_ad_start_dpact", props)
                        } catch (t: Throwable) {
                            SYLog.logException(t)
                        }
                    }
                    return true
                }
            }
            return false
        } catch (e: Throwable) {
            SYLog.logException(e)
            return false
        }
    }

    /**
     * 打开落地页 Activity
     */
    fun openLandingPage(context: Context?, url: String, fromDdp: Boolean): Boolean {
        return try {
            // url is non-null by type, so only the empty string is rejected here.
            if (context == null || TextUtils.isEmpty(url)) return false
            val intent = Intent(context,AdLPageActivity::class.java)
            intent.putExtra("landingpage", url)

            // 从广告配置中提取落地页请求头，若存在则携带给落地页
            ad?.let { a ->
                try {
                    // land_header is an optional JSON object in monitorConfig; if it is missing or
                    // reading it throws, the extra is omitted and the page still opens.
                    val headerJson = a.monitorConfig?.json?.optJSONObject("land_header")
                    if (headerJson != null) {
                        intent.putExtra("land_header", headerJson.toString())
                    }
                } catch (_: Throwable) {
                    // ignore header parse issues
                }
            }
            // Setting the package limits resolution to activities inside this app, so the explicit
            // AdLPageActivity target stays in-process.
            intent.setPackage(context.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)

            // 打点 sdk_ad_open_h5
            ad?.let { ad ->
                try {
                    val props = ad.eventParams()
                    // dp2l records whether the page followed a dpUrl attempt, as handleClick
                    // passes for types 1 and 3.
                    props.putExtra("actiontype", ad.actionType)
                    props.putExtra("ddp", ad.isDdp)
                    props.putExtra("landing", ad.landingPage)
                    props.putExtra("dp2l",fromDdp)
                    EventTracker.manager.current().track("sdk_ad_open_h5", props)
                } catch (t: Throwable) {
                    SYLog.logException(t)
                }
            }

            true
        } catch (t: Throwable) {
            SYLog.logException(t)
            false
        }
    }


    /**
     * ad_cli_tout is read in seconds. A missing, zero, negative or unparsable value turns the
     * check off, as does a non-positive show time, and any exception counts as no timeout.
     */
    private fun isClickTimeout(context: Context?): Boolean {
        try {
            val currentAd = ad ?: return false
            // 读取配置的点击超时（秒），默认 0
            val timeoutSec = try {
                NumberParser.parseInt(currentAd.getParam("ad_cli_tout", "0"))
            } catch (t: Throwable) {
                0
            }
            if (timeoutSec <= 0) return false
            val timeoutMs = timeoutSec * 1000
            if (currentAd.getShowTime() <= 0) return false
            // The show time must come from the same elapsedRealtime clock. Example: ad_cli_tout 30
            // gives 30000 ms; with the ad shown at 1000, a click at 31500 gives 30500 > 30000 and
            // times out, while a click at 30900 gives 29900 and does not.
            return (SystemClock.elapsedRealtime() - currentAd.getShowTime()) > timeoutMs
        } catch (t: Throwable) {
            return false
        }
    }
}
