/*
 * Contract for what the host app supplies: lifecycle registration, device identifiers and
 * environment values, event and exception reporting, activity launch, feedback UI and config
 * refresh. Members with default bodies can be skipped by implementers; those defaults return an
 * empty string, null or true, or do nothing.
 */
package com.elvazo.ltadsdk.api.internal

import android.content.Context
import android.content.Intent
import com.elvazo.ltadsdk.api.SYLocation
import org.json.JSONArray
import org.json.JSONObject

interface IHostService {
    fun addAppLifecycle(lifecycle: IAppLifecycle)
    fun removeAppLifecycle(lifecycle: IAppLifecycle)

    /**
     * The default body is a no-op, so the intent is never started unless the host overrides this.
     */
    fun startPluginActivity(
        context: Context,
        intent: Intent,
        orientationPortrait: Boolean = false,
        launcherMode: Int = 0,
        translucent: Boolean = false
    ) {}

    /**
     * Returns null by default, so callers must cope with no wrapped context.
     */
    fun wrapperContext(obj: Any, bizKey: String): Context? {
        return null
    }

    /**
     * Defaults to true, so recommendations stay enabled unless the host overrides it.
     */
    val isEnablePersonalRecommend get() = true // 个性化推荐

    val isEnableShake: Boolean

    val deviceId: String?

    // 未使用的值可能不提供
    val IMEI get() = ""
    val OAID get() = ""
    val androidId get() = ""

    fun reportException(throwable: Throwable, isCrash: Boolean)

    fun reportEvent(eventName: String, proxy: AdEventParamsProxy?)

    val IPAddress get() = ""

    val macAddress: String // Mac 地址

    val userAgent: String

    fun requestUpdateAdConfig()

    val location: SYLocation?

    val bridge: IBridge?

    val firstInitTime: Long

    // 是否回到前台
    val isAppOnForeground: Boolean

    val appInventory: JSONArray // 已安装应用信息
    val WXAppId: String // 微信 appid

    // 展示反馈视图
    fun showFeedback(
        context: Context?,
        requestId: String?,
        slotId: String?,
        adCodeId: String?,
        clickParams: Map<String, Any>?,
        cb: AdCallback<Boolean>?
    )

    fun callStartD(
        context: Context?,
        async: Boolean,
        dJson: JSONObject,
        domainExt: Map<String, Any>?,
        callback: AdCallback<Boolean>?
    ): Boolean

    val hostSDKVersion get() = ""
}
