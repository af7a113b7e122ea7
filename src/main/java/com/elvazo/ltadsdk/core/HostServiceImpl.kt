/*
 * Answers the SDK's host-service interface by handing each call to process-wide helpers: device
 * identifiers, cached config, SpStorage, event tracking, crash reporting and ContextCache. Several
 * getters read an in-memory cache first, load SpStorage on a miss and write the result back. The
 * only state the class holds itself is the feedback dialog now on screen. Click opening is routed
 * to the ClickRouter handler as a ClickOpenHelper. Plugin launches are moved onto one of the stub
 * activity classes, chosen by orientation, translucency and launch mode.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.elvazo.ltadsdk.api.SYLocation
import com.elvazo.ltadsdk.api.internal.AdCallback
import com.elvazo.ltadsdk.api.internal.AdEventParamsProxy
import com.elvazo.ltadsdk.api.internal.IAppLifecycle
import com.elvazo.ltadsdk.api.internal.IBridge
import com.elvazo.ltadsdk.api.internal.IHostService
import com.elvazo.ltadsdk.plugin.activity.StubActivity
import com.elvazo.ltadsdk.plugin.activity.StubLandscapeActivity
import com.elvazo.ltadsdk.plugin.activity.StubSingleTaskActivity
import com.elvazo.ltadsdk.plugin.activity.StubSingleTopActivity
import com.elvazo.ltadsdk.plugin.activity.StubTranslucentActivity
import com.elvazo.ltadsdk.plugin.activity.StubTranslucentLandscapeActivity
import org.json.JSONArray
import org.json.JSONObject

class HostServiceImpl : IHostService {

    /**
     * Holds at most one dialog. It is replaced by showFeedback and cleared by the dialog's dismiss
     * listener.
     */
    private var feedbackDialog: AdDialog? = null

    override val bridge: IBridge?
        get() = null

    override val androidId: String
        get() = DeviceIdentifiers.getAndroidId(AppContextHolder.context)

    /**
     * If the config controller forbids location use, the controller's own sYLocation is returned.
     * With no config, no controller, or permission granted, LocationCache is used.
     */
    override val location: SYLocation?
        get() {
            val config = ConfigCache.config
            if (config != null) {
                val controller = config.controller
                if (controller != null && !controller.isCanUseLocation) {
                    // return the overridden location
                    return controller.sYLocation
                }
            }
            return LocationCache.location
        }

    override val macAddress: String
        get() {
            AppContextHolder.context
            return DeviceIdentifiers.checkWifiState()
        }

    override fun getOAID(): String {
        return DeviceIdentifiers.getOaid(AppContextHolder.context, null)
    }

    override val userAgent: String
        get() = DeviceIdentifiers.getUserAgent(AppContextHolder.context)

    override val hostSDKVersion: String
        get() = "2.4.7.3"

    /**
     * Returns an empty string when there is no config or it has no wxAppId.
     */
    override val wXAppId: String
        get() {
            val config = ConfigCache.config
            if (config != null) {
                val appid = config.wxAppId
                if (appid != null) {
                    return appid
                }
            }
            return ""
        }

    override fun getIMEI(): String {
        return DeviceIdentifiers.getImei(AppContextHolder.context)
    }

    /**
     * On an empty memory cache, the value is read from storage under "deviceId" and cached even
     * when empty. So an unset id makes every call read storage again.
     */
    override val deviceId: String?
        get() {
            var cached = DeviceIdCache.deviceId
            if (!TextUtils.isEmpty(cached)) {
                return cached
            }
            cached = SpStorage.instance.get(AppContextHolder.context, "deviceId", "") as String? ?: ""
            DeviceIdCache.deviceId = cached
            return cached
        }

    /**
     * Returns 0 when no first-init timestamp has been stored.
     */
    override val firstInitTime: Long
        get() = SpStorage.instance.get(AppContextHolder.context, "first_init_ts", 0L) as Long? ?: 0L

    override val isAppOnForeground: Boolean
        get() = LifecycleState.isForeground

    override val appInventory: JSONArray
        get() = Environment2.inventory.collect()

    /**
     * The cache is filled from storage on the first call, defaulting to true when nothing is
     * stored. After that, it is read from the cache alone, so later storage changes are not seen
     * until ConfigCache.personalRecommend is reset.
     */
    override val isEnablePersonalRecommend: Boolean
        get() {
            var value = ConfigCache.personalRecommend
            if (value == null) {
                ConfigCache.personalRecommend = SpStorage.instance.get(
                    AppContextHolder.context,
                    "enablePersonalRecommend",
                    true
                ) as Boolean? ?: true
            }
            value = ConfigCache.personalRecommend
            return value ?: true
        }

    /**
     * Same lazy cache-then-storage pattern as personal recommend, using the "enableShake" key and
     * defaulting to true.
     */
    override val isEnableShake: Boolean
        get() {
            var value = ConfigCache.shake
            if (value == null) {
                ConfigCache.shake = SpStorage.instance.get(
                    AppContextHolder.context,
                    "enableShake",
                    true
                ) as Boolean? ?: true
            }
            value = ConfigCache.shake
            return value ?: true
        }

    override fun addAppLifecycle(lifecycle: IAppLifecycle) {
        AppContextHolder.addLifecycle(lifecycle)
    }

    override fun removeAppLifecycle(lifecycle: IAppLifecycle) {
        AppContextHolder.removeLifecycle(lifecycle)
    }

    override fun requestUpdateAdConfig() {
        AdSwitchManager.GlobalConfig.get().refresh(false, null, null)
    }

    /**
     * Copies each proxy field into a fresh EventParams. A null proxy still sends the event, with
     * EventParams' default values.
     */
    override fun reportEvent(eventId: String, proxy: AdEventParamsProxy?) {
        val adEventProxy = EventParams().apply {
            if (proxy != null) {
                requestId = proxy.requestId
                crequestId = proxy.crequestId
                adn = proxy.adn
                slotId = proxy.slotId
                adCodeId = proxy.adCodeId
                errorCode = proxy.errorCode
                clickType = proxy.clickType
                ecpm = proxy.ecpm
                bidType = proxy.bidType
                extras = proxy.ext
                msg = proxy.msg
                cost = proxy.cost
                fullClick = proxy.fullClick
                data = proxy.data
                api = proxy.api
                blockClick = proxy.blockClick
                deepLink = proxy.deep
                installedApps = proxy.installed
                bundleId = proxy.pkgname
                adId = proxy.adid
            }
        }
        EventTracker.instance().track(eventId, adEventProxy)
    }

    /**
     * The report is built and saved only when a CrashHandler instance exists; otherwise the
     * throwable is dropped. Failures while saving are logged, not rethrown.
     */
    override fun reportException(throwable: Throwable, fatal: Boolean) {
        throwable ?: return
        if (SYLog.enabled) {
            SYLog.logDebug("crash handler reportException, error=${fatal} ")
        }
        val crashHandler = CrashHandler.instance
        if (crashHandler != null) {
            try {
                val report = crashHandler.buildReport(throwable, fatal)
                crashHandler.saveCrashReport(report)
            } catch (ex: Throwable) {
                SYLog.logException(ex)
            }
        }
    }

    override fun wrapperContext(obj: Any, bizKey: String): Context? {
        return ContextCache.resolver.wrap(obj, bizKey)
    }

    /**
     * Any dialog already showing is dismissed first, even when the new context is null and nothing
     * replaces it.
     */
    override fun showFeedback(context: Context?, title: String?, subTitle: String?, hintPlaceHolder: String?, extra: Map<String, Any?>?, callback: AdCallback<Boolean>?) {
        try {
            if (feedbackDialog != null && feedbackDialog!!.isShowing) {
                feedbackDialog?.dismiss()
            }
            if (SYLog.enabled) {
                SYLog.logDebug("showFeedback context=${context}")
            }
            context ?: return
            val dialog = AdDialog(context).apply {
                setContent(title, subTitle, hintPlaceHolder, extra)
                setOnDismissListener {
                    feedbackDialog = null
                }
                // Only confirm calls the callback, with (true, 0, null). Dismissing without
                // confirming never calls it.
                setConfirmListener {
                    callback?.onCall(true, 0, null)
                }
            }
            feedbackDialog = dialog
            dialog.showDialog()
        } catch (ex: Throwable) {
            SYLog.logException(ex)
        }
    }

    /**
     * Always returns an empty string.
     */
    override fun getIPAddress(): String {
        return ""
    }

    /**
     * A null handler gives false. A handler of another type makes the cast throw, which is caught
     * and also gives false. The lambda passes openOnly's (success, scene) pair on to the
     * AdCallback.
     */
    override fun callStartD(context: Context?, isdp: Boolean, data: JSONObject, extra: Map<String, Any?>?, callback: AdCallback<Boolean>?): Boolean {
        return try {
            (ClickRouter.getHandler() as ClickOpenHelper?)?.openOnly(context, isdp, data, extra) { success, scene ->
                callback?.onCall(success, scene)
            } ?: false
        } catch (ex: Throwable) {
            SYLog.logException(ex)
            false
        }
    }

    /**
     * Translucent launches choose only by orientation. Opaque landscape ignores launchMode.
     * Portrait compares launchMode against a single flag for equality. For example,
     * isTranslucent=false, isPort=true and launchMode=FLAG_ACTIVITY_SINGLE_TOP give
     * StubSingleTopActivity, while a value combining both flags falls through to StubActivity.
     */
    override fun startPluginActivity(context: Context, intent: Intent, isPort: Boolean, launchMode: Int, isTranslucent: Boolean) {
        val actType = if (isTranslucent) {
            if (!isPort) {
                StubTranslucentLandscapeActivity::class.java
            } else {
                StubTranslucentActivity::class.java
            }
        } else {
            if (!isPort) {
                StubLandscapeActivity::class.java
            } else if (launchMode == Intent.FLAG_ACTIVITY_NEW_TASK) {
                StubSingleTaskActivity::class.java
            } else if (launchMode == Intent.FLAG_ACTIVITY_SINGLE_TOP) {
                StubSingleTopActivity::class.java
            } else {
                StubActivity::class.java
            }
        }
        try {
            // Only the extras and flags carry over from the incoming intent. Its component is
            // replaced by the stub class, and its action and data are not copied.
            val nextIntent = Intent(context, actType)
            val bundle = intent.extras
            if (bundle != null) {
                nextIntent.putExtras(bundle)
            }
            nextIntent.addFlags(intent.flags)
            context.startActivity(nextIntent)
        }catch (err: Throwable) {
            SYLog.logException(err)
        }

    }

}
