/*
 * Collects the fields of one ad event and flattens them into an ordered key-value map for
 * reporting. Device, OS, timestamp and foreground state are fixed when the object is built, and
 * init reads the app id and session id. Callers then set the event-specific fields. toMap() first
 * fills any empty device identifiers and app id. It then writes only the optional fields that
 * differ from their unset marker: null, -1, or Int.MIN_VALUE for errorCode.
 */
package com.elvazo.ltadsdk.core

import android.app.ActivityManager
import android.text.TextUtils
import org.json.JSONArray
import org.json.JSONObject

class AdEventParams {
    var eventId: String = ""
    var adn: String? = null
    var appId: String?
    var slotId: String? = null
    private var adCodeId: String? = null
    var adId: String? = null
    var requestId: String? = null
    var crequestId: String? = null
    var mdRequestId: String? = null
    var sessionId: String = ""

    /**
     * -1 marks unset for cost, ecpm, bidType and clickType; any other value, including 0, is
     * reported.
     */
    var cost: Long = -1
    var ecpm: Int = -1
    var bidType: Int = -1
    /**
     * Null means unset and is left out of toMap; false is still reported.
     */
    var fullClick: Boolean? = null
    var blockClick: Boolean? = null

    private var clickType: Int = -1
    /**
     * Int.MIN_VALUE marks unset, so -1 and 0 are still sent as error codes.
     */
    var errorCode: Int = Int.MIN_VALUE
    var msg: String? = null

    var data: String? = null
    var api: String? = null
    var deepLink: String? = null
    var installedApps: JSONArray? = null
    var bundleId: String? = null

    /**
     * Merged into toMap after the fixed event fields, so an extra can replace keys such as msg or
     * data but is itself overwritten by the device keys written after it.
     */
    var extras: MutableMap<String, Any>? = null

    /**
     * If still empty, these are filled by fillDeviceIds when toMap runs; a value set beforehand is
     * kept.
     */
    var androidId: String = ""
    var oaid: String = ""
    var imei: String = ""
    /**
     * Fixed at construction, so ts and the device fields describe when this object was built, not
     * when toMap is called.
     */
    val timestamp: Long = System.currentTimeMillis()
    val sdkVersion: String = "2.4.7.3"
    private val os: Int = 2
    val osVersion: String = DeviceInfo.getOsVersion()
    val brand: String = DeviceInfo.getBrand()
    private val model: String = DeviceInfo.getModel()
    val manufacturer: String = DeviceInfo.getManufacturer()
    /**
     * Evaluated once in the initializer, so foreground reflects app state at construction time.
     */
    private val foreground: Boolean = isAppForeground()

    init {
        // With no cached config, appId starts empty; fillDeviceIds repeats the lookup when toMap
        // runs.
        var appId: String? = ""
        val config = ConfigCache.getConfig()
        if (config != null) {
            appId = config.appId
        }
        sessionId = AppContextHolder.getSessionId()
        this.appId = appId ?: ""
    }

    fun getClickType(): Int {
        return clickType
    }

    fun setClickType(clickType: Int) {
        this.clickType = clickType
    }

    fun getAdCodeId(): String? {
        return adCodeId
    }

    fun setAdCodeId(adCodeId: String?) {
        this.adCodeId = adCodeId
    }

    /**
     * The map is created on first use; a repeated key replaces the earlier value.
     */
    fun putExtra(key: String, value: Any) {
        if (extras == null) {
            extras = LinkedHashMap()
        }
        extras?.put(key, value)
    }

    fun toMap(): MutableMap<String, Any?> {
        // LinkedHashMap keeps the keys in the order written below.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        try {
            // Runs first and writes the identifiers back into the fields, so a second toMap call
            // reuses them without another lookup.
            fillDeviceIds()

            map["eventid"] = eventId
            adn?.let { map["adn"] = it }
            // eventid, appid and sessionid are always written, even when empty.
            map["appid"] = appId
            slotId?.let { map["slotid"] = it }
            adCodeId?.let { map["adcodeid"] = it }
            adId?.let { map["adid"] = it }
            requestId?.let { map["requestid"] = it }
            map["sessionid"] = sessionId
            crequestId?.let { map["crequestid"] = it }
            mdRequestId?.let { map["mdrequestid"] = it }

            if (cost != -1L) map["cost"] = cost
            if (ecpm != -1) map["ecpm"] = ecpm
            if (bidType != -1) map["bidtype"] = bidType
            if (fullClick != null) map["fullclick"] = fullClick as Boolean
            if (blockClick != null) map["blockclick"] = blockClick as Boolean
            if (clickType != -1) map["clicktype"] = clickType
            if (errorCode != Int.MIN_VALUE) map["errorcode"] = errorCode
            msg?.let { map["msg"] = it }

            data?.let { map["data"] = it }
            api?.let { map["api"] = it }
            deepLink?.let { map["deep"] = it }
            installedApps?.let { map["installed"] = it }
            bundleId?.let { map["bundleid"] = it }
            extras?.let {
                for ((key, value) in it) {
                    map[key] = value
                }
            }

            map["androidId"] = androidId
            map["oaid"] = oaid
            map["imei"] = imei
            map["ts"] = timestamp
            map["ver"] = sdkVersion
            map["os"] = os
            map["osv"] = osVersion
            map["brand"] = brand
            map["model"] = model
            map["manuf"] = manufacturer

            // romv is written even when no ROM info is found, with a null value.
            var romv: String? = null
            val romInfo = PhoneBrand.romInfo()
            if (romInfo != null) {
                romv = romInfo.getVersion()
            }
            map["romv"] = romv
            map["foreground"] = foreground
            map["channel"] = 1003

            val app = JSONObject()
            app.put("app_version", PackageUtils.getVersionName(AppContextHolder.getContext()))
            app.put("bundle_id", PackageUtils.getPackageName(AppContextHolder.getContext()))
            map["app"] = app
        } catch (_: Throwable) {
        }
        // If any step throws, the map built so far is returned; for example, a failure reading the
        // version name leaves every key except app in place.
        return map
    }

    private fun fillDeviceIds() {
        if (oaid.isEmpty()) oaid = DeviceIdentifiers.getOaid(
            AppContextHolder.getContext(), null
        )
        if (androidId.isEmpty()) androidId = DeviceIdentifiers.getAndroidId(
            AppContextHolder.getContext()
        )
        if (imei.isEmpty()) imei = DeviceIdentifiers.getImei(
            AppContextHolder.getContext()
        )
        // TextUtils.isEmpty covers both null and "", so a config cached after construction can
        // still supply the app id.
        if (TextUtils.isEmpty(appId)) {
            val config = ConfigCache.getConfig()
            appId = config?.appId ?: ""
        }
    }

    private fun isAppForeground(): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        // getMyMemoryState fills info for the calling process; both foreground and visible
        // importance count as foreground.
        ActivityManager.getMyMemoryState(info)
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
            info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
    }
}
