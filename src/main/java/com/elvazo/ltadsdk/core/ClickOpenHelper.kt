/*
 * Turns a JSON ad payload into an AdInfo, stores it and the caller's callback in AdRegistry under
 * one shared key, then launches AdxDpActivity with that key and either a deep-link URL or a
 * package name. The method returns true only after startActivity succeeds. A missing context,
 * data, URL or package, or any exception, gives false. A tracking event is sent after launch, and
 * its failure is only logged.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.elvazo.ltadsdk.adx.ui.activity.AdxDpActivity
import com.elvazo.ltadsdk.api.internal.AdCodeConfig
import org.json.JSONObject

/**
 * HostServiceImpl.callStartD fetches the ClickRouter handler and casts it to this type before
 * calling openOnly.
 */
open class ClickOpenHelper(task: SdkInitTask) :
    ClickRouter.ClickHandler {

    open fun openOnly(
        context: Context?,
        isDp: Boolean,
        data: JSONObject?,
        extra: Map<String, Any?>?,
        callback: (Boolean, Int) -> Unit
    ): Boolean {
        try {
            if (SYLog.enabled) { SYLog.logDebug("clickhelper openonly dp=$isDp") }
            context ?: return false
            data ?: return false
            val adInfo = AdInfo(data)
            val slotId = data.optString("slotId")
            val adCodeId = data.optString("adCodeId")
            // The slot and ad code ids from the payload are attached here, before buildDpUrl runs
            // below.
            adInfo.adCodeConfig = AdCodeConfig(0, adCodeId).apply {
                this.slotId = slotId
            }
            adInfo.requestId = data.optString("requestId")
            adInfo.crequestId = data.optString("crequestId")
            adInfo.reqCountOfDay = data.optInt("reqCountOfDay")
            adInfo.mediaRequestId = data.optString("mediaRequestId")
            val info = adInfo.buildDpUrl()
            val pkgName = adInfo.appInfo?.packageName
            // The URL and the package name must both be present even though only one is sent. If
            // either is missing, the method returns before anything is registered.
            if (TextUtils.isEmpty(info) || TextUtils.isEmpty(pkgName)) return false
            // The callback is registered first to obtain the key. The ad is then stored under the
            // same key, so the activity can find both through get_info_key.
            val infoKey = AdRegistry.instance.registerCallback(CallbackWrapper(callback))
            adInfo.rawJson = data.toString()
            AdRegistry.instance.putAd(infoKey, adInfo)
            val intent = Intent(context, AdxDpActivity::class.java)
            // isDp picks the extra: true sends dp_url, false sends pkg_name. The other value is
            // not put in the intent.
            if (isDp) {
                intent.putExtra("dp_url", info)
            } else {
                intent.putExtra("pkg_name", pkgName)
            }
            intent.putExtra("get_info_key", infoKey)
            val callerpkgName = adInfo.appInfo?.packageName
            intent.putExtra("caller_pkg_name", callerpkgName)
            intent.putExtra("key_sy_from_plg", true)
            // NEW_TASK is needed because the context passed in need not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            // A failure in tracking is logged and does not change the true result, because the
            // activity has already started.
            try {
                val extra = adInfo.toEventParams()
                extra.putExtra("fromplg", true)
                EventTracker.instance()
                    .track("sdk_ad_start_dpact", extra)
            } catch (err: Throwable) {
                SYLog.logException(err)
            }
            if (SYLog.enabled) { SYLog.logDebug("start dp activity openOnly") }
            return true
        } catch (ex: Throwable) {
            SYLog.logException(ex)
        }
        return false
    }

}
