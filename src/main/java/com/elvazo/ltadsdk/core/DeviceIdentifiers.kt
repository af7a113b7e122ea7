/*
 * Resolves device identifiers and keeps them both in memory and in ConfigHelper storage. Each
 * getter looks first at the in-memory value, then at its stored key, then at an optional
 * SYCustomController, and last at the system source. All four getters are synchronized on this
 * object and open with the same readiness gate: they go on only when ConfigCache is ready or a
 * stored deviceId exists, and then they latch FirstInitState.initialized. The OAID lookup is
 * asynchronous through DeviceIdFetcher, so callers that arrive while it runs wait in oaidCallbacks
 * and are all answered when it returns. Atomic flags stop each system lookup from repeating after
 * one attempt.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.webkit.WebSettings
import com.elvazo.ltadsdk.api.SYCustomController
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

object DeviceIdentifiers {

    /**
     * Empty means not yet resolved; the getters treat null and empty the same way.
     */
    var androidId: String? = ""
    var oaid: String? = ""
    var userAgent: String? = ""
    var imei: String? = ""

    var customController: SYCustomController? = null

    /**
     * Stays null until checkFirstCompliance first reads storage, and is then fixed for the life of
     * the process.
     */
    var firstCompliance: Boolean? = null

    /**
     * Set after the first system Android ID read, whether it succeeds or fails, so later misses
     * return empty without retrying.
     */
    @Volatile
    var androidIdFetched: AtomicBoolean = AtomicBoolean(false)
    @Volatile
    var oaidFetched: AtomicBoolean = AtomicBoolean(false)
    /**
     * True while a DeviceIdFetcher call started by getOaid is running.
     */
    @Volatile
    var oaidFetching: AtomicBoolean = AtomicBoolean(false)
    /**
     * Set once the first IMEI lookup finishes or throws, and never cleared here, so later calls
     * skip the provider.
     */
    @Volatile
    var imeiFetching: AtomicBoolean = AtomicBoolean(false)
    /**
     * Guards the single background refetch of a stored zero OAID.
     */
    @Volatile
    var oaidRefreshing: AtomicBoolean = AtomicBoolean(false)
    /**
     * Callers waiting on the running fetch; the fetch callback drains and clears this list.
     */
    var oaidCallbacks: CopyOnWriteArrayList<OaidListener> = CopyOnWriteArrayList()

    /**
     * Returns the OAID known at the moment of the call and reports the final value to callback.
     * When a remote fetch starts, the return is empty and the callback fires later.
     */
    @Synchronized
    fun getOaid(context: Context?, callback: OaidListener?): String {
        try {
            // Once either condition holds, initialized is latched, so later calls skip the storage
            // read.
            var canRun = FirstInitState.initialized
            if (!canRun) {
                if (ConfigCache.ready) {
                    FirstInitState.initialized = true
                    canRun = true
                } else {
                    val did = ConfigHelper.get(context, "deviceId", "") as String?
                    if (!did.isNullOrEmpty()) {
                        FirstInitState.initialized = true
                        canRun = true
                    } else {
                        canRun = FirstInitState.initialized
                    }
                }
            }
            if (!canRun) {
                SYLog.log("getOAID fail, sdk not ready")
                callback?.onResult("")
                return ""
            }

            if (!oaid.isNullOrEmpty()) {
                callback?.onResult(oaid)
                return oaid ?: ""
            }

            oaid = ConfigHelper.get(context, "ad_oaid", "") as String?
            if (!oaid.isNullOrEmpty()) {
                callback?.onResult(oaid)

                // An all-zero OAID is refetched once in the background
                try {
                    // The check and the set both happen inside this synchronized method, so only
                    // one refresh starts at a time. The flag clears when the fetch answers, which
                    // allows another refresh on a later call. The caller has already received the
                    // stored value above.
                    if (!oaidRefreshing.get() && TextUtils.equals("00000000-0000-0000-0000-000000000000", oaid)) {
                        oaidRefreshing.compareAndSet(false, true)
                        DeviceIdFetcher.fetch(context, object : OaidResultCallback {
                            override fun onResult(data: String?) {
                                try {
                                    // A new zero result is dropped, and the stored value is kept.
                                    if (!TextUtils.equals("00000000-0000-0000-0000-000000000000", data)) {
                                        oaid = data
                                        ConfigHelper.put(context, "ad_oaid", data!!)
                                    }
                                } catch (t: Throwable) {
                                    SYLog.logException(t)
                                }
                                androidId
                                oaidRefreshing.compareAndSet(true, false)
                            }
                        })
                    }
                } catch (tt: Throwable) {
                    SYLog.logException(tt)
                }
                return oaid ?: ""
            }

            val customCtr = customController
            // A non-empty controller value wins and is saved. If it is empty and the controller
            // forbids OAID access, no fetch is made.
            if (customCtr != null) {
                oaid = customCtr.getOaid()
                if (!oaid.isNullOrEmpty()) {
                    ConfigHelper.put(context, "ad_oaid", oaid!!)
                    callback?.onResult(oaid)
                    return oaid!!
                }
                if (!customCtr.isCanUseOaid()) {
                    callback?.onResult("")
                    return ""
                }
            }

            if (SYLog.enabled) {
                val msg = "getOAID sAlreadyGetOAID=$oaidFetched, sRemoteOAIDGetting=$oaidFetching"
                SYLog.log(msg)
            }

            // Only one remote fetch runs per process: once it has returned, even with an empty
            // result, later calls get empty.
            if (oaidFetched.get()) {
                callback?.onResult("")
                return ""
            }

            // Callers that arrive during a fetch are queued and are answered by the fetch callback
            // below.
            if (oaidFetching.get()) {
                if (callback != null) {
                    oaidCallbacks.add(callback)
                }
                return ""
            }

            oaidFetching.compareAndSet(false, true)

            if (context != null) {
                if (callback != null) {
                    oaidCallbacks.add(callback)
                }
                val startTime = System.currentTimeMillis()
                // The result may arrive on another thread, so both flags are updated here before
                // the waiting callers are notified.
                DeviceIdFetcher.fetch(context, object : OaidResultCallback {
                    override fun onResult(deviceId: String?) {
                        val cost = System.currentTimeMillis() - startTime
                        if (SYLog.enabled) {
                            SYLog.log("onResultCall oaid=$deviceId, cost=$cost")
                        }
                        try {
                            if (!deviceId.isNullOrEmpty()) {
                                oaid = deviceId
                                ConfigHelper.put(context, "ad_oaid", deviceId!!)
                                DeviceIdCache.onOaidReady?.invoke(deviceId)
                            }
                            val result = androidId
                            oaidFetching.compareAndSet(true, false)
                            oaidFetched.compareAndSet(false, true)
                        } catch (t: Throwable) {
                            SYLog.logException(t)
                        }
                        // Holding the object lock keeps getOaid from adding a caller between the
                        // notify loop and clear(), which would drop that caller unanswered.
                        synchronized(this@DeviceIdentifiers) {
                            for (listener in oaidCallbacks) {
                                listener.onResult(oaid)
                            }
                            oaidCallbacks.clear()
                        }
                    }
                })
            } else {
                // Without a context no fetch can run, so the lookup is marked done and any queued
                // callers get the current value.
                oaidFetching.compareAndSet(true, false)
                oaidFetched.compareAndSet(false, true)
                for (listener in oaidCallbacks) {
                    listener.onResult(oaid)
                }
                oaidCallbacks.clear()
            }

            return oaid ?: ""
        } catch (t: Throwable) {
            SYLog.logException(t)
            return ""
        }
    }

    /**
     * Follows the same order as getOaid but runs synchronously. The value is stored under the key
     * ad_androdid.
     */
    @Synchronized
    fun getAndroidId(context: Context?): String {
        try {
            var canRun = FirstInitState.initialized
            if (!canRun) {
                if (ConfigCache.ready) {
                    FirstInitState.initialized = true
                    canRun = true
                } else {
                    val did = ConfigHelper.get(context, "deviceId", "") as String?
                    if (!did.isNullOrEmpty()) {
                        FirstInitState.initialized = true
                        canRun = true
                    } else {
                        canRun = FirstInitState.initialized
                    }
                }
            }
            if (!canRun) {
                SYLog.log("getAndroidId fail, sdk not ready")
                return ""
            }

            if (!androidId.isNullOrEmpty()) {
                return androidId ?: ""
            }

            androidId = ConfigHelper.get(context, "ad_androdid", "") as String?
            if (!androidId.isNullOrEmpty()) {
                return androidId ?: ""
            }

            val customCtr = customController
            // The controller's value is used only when the controller disallows direct access. An
            // empty value is returned as empty, without falling through to the system read.
            if (customCtr != null && !customCtr.isCanUseAndroidId()) {
                androidId = customCtr.getAndroidId()
                if (!androidId.isNullOrEmpty()) {
                    ConfigHelper.put(context, "ad_androdid", androidId!!)
                }
                return androidId ?: ""
            }

            // Continues to the system read only when checkFirstCompliance returns true.
            if (!checkFirstCompliance(context)) {
                return ""
            }

            if (androidIdFetched.get()) {
                return ""
            }

            val ctx = context!!.applicationContext
            var id = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)

            // This one fixed value is rejected just like an empty one, so it is never cached. The
            // attempt still counts as done.
            if (!id.isNullOrEmpty() && id != "9774d56d682e549c") {
                androidId = id
                ConfigHelper.put(context, "ad_androdid", id)
            }
            androidIdFetched.compareAndSet(false, true)
            return androidId ?: ""
        } catch (t: Throwable) {
            SYLog.logException(t)
            // An exception also marks the lookup as done, for example a null context reaching the
            // !! above.
            androidIdFetched.compareAndSet(false, true)
            return ""
        }
    }

    /**
     * Same order as getAndroidId, using the key ad_imei and ImeiProvider as the system source.
     */
    @Synchronized
    fun getImei(context: Context?): String {
        try {
            var canRun = FirstInitState.initialized
            if (!canRun) {
                if (ConfigCache.ready) {
                    FirstInitState.initialized = true
                    canRun = true
                } else {
                    val did = ConfigHelper.get(context, "deviceId", "") as String?
                    if (!did.isNullOrEmpty()) {
                        FirstInitState.initialized = true
                        canRun = true
                    } else {
                        canRun = FirstInitState.initialized
                    }
                }
            }
            if (!canRun) {
                SYLog.log("getIMEI fail, sdk not ready")
                return ""
            }

            if (!imei.isNullOrEmpty()) {
                return imei!!
            }

            imei = ConfigHelper.get(context, "ad_imei", "") as String?
            if (!imei.isNullOrEmpty()) {
                return imei!!
            }

            val customCtr = customController
            // The controller supplies the IMEI only when it disallows phone-state access, and its
            // empty result ends the lookup.
            if (customCtr != null && !customCtr.isCanUsePhoneState()) {
                imei = customCtr.getImei()
                if (!imei.isNullOrEmpty()) {
                    ConfigHelper.put(context, "ad_imei", imei!!)
                }
                return imei ?: ""
            }

            if (!checkFirstCompliance(context)) {
                return ""
            }

            // After one attempt, later calls that get this far return empty.
            if (imeiFetching.get()) {
                return ""
            }

            imei = ImeiProvider.fetch(context)
            if (!imei.isNullOrEmpty()) {
                ConfigHelper.put(context, "ad_imei", imei!!)
            }
            imeiFetching.compareAndSet(false, true)
            return imei ?: ""
        } catch (t: Throwable) {
            imeiFetching.compareAndSet(false, true)
            return ""
        }
    }

    /**
     * Returns the cached, stored or WebView default user agent. If all of those fail, it falls
     * back to buildDefaultUserAgent, which is kept in memory but not saved to storage.
     */
    @Synchronized
    fun getUserAgent(context: Context?): String {
        try {
            var canRun = FirstInitState.initialized
            if (!canRun) {
                if (ConfigCache.ready) {
                    FirstInitState.initialized = true
                    canRun = true
                } else {
                    val did = ConfigHelper.get(context, "deviceId", "") as String?
                    if (!did.isNullOrEmpty()) {
                        FirstInitState.initialized = true
                        canRun = true
                    } else {
                        canRun = FirstInitState.initialized
                    }
                }
            }
            if (!canRun) {
                SYLog.log("getUserAgent fail, sdk not ready")
                return ""
            }

            if (!userAgent.isNullOrEmpty()) {
                return userAgent ?: ""
            }

            userAgent = ConfigHelper.get(context, "ad_useragent", "") as String?
            if (!userAgent.isNullOrEmpty()) {
                return userAgent ?: ""
            }

            if (context != null) {
                // Any exception here is logged and falls through to the fallback below.
                userAgent = WebSettings.getDefaultUserAgent(context)
                if (!userAgent.isNullOrEmpty()) {
                    ConfigHelper.put(context, "ad_useragent", userAgent!!)
                }
            }
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
        try {
            if (userAgent.isNullOrEmpty()) {
                userAgent = buildDefaultUserAgent()
            }
        } catch (t: Throwable) {
        }
        return userAgent ?: ""
    }

    /**
     * Calls the controller's Wi-Fi permission check, discards its result and returns empty in
     * every case.
     */
    fun checkWifiState(): String {
        val customCtr = customController
        if (customCtr != null) {
            customCtr.isCanUseWifiState()
        }
        return ""
    }

    /**
     * Builds a WebView-style string from the running OS release, device model and build ID,
     * followed by a fixed browser suffix; any error yields empty.
     */
    fun buildDefaultUserAgent(): String {
        return try {
            val builder = StringBuilder()
            builder.append("Mozilla/5.0 (Linux; Android ").append(Build.VERSION.RELEASE)
                .append(" ; ").append(Build.MODEL).append(" Build/").append(Build.ID).append("; wv)")
                .append(" AppleWebKit/537.36 (KHTML, like Gecko)").append(" Version/4.0 Chrome/116.0.0.0 Mobile Safari/537.36")
            builder.toString()
        } catch (t: Throwable) {
            ""
        }
    }

    /**
     * Returns true for the whole process in which the stored flag is first read as true. The
     * stored flag defaults to true and is switched to false in storage right away. Example: on a
     * first launch, storage reads true, false is written, and every call in that process returns
     * true. On the next launch storage reads false, so every call returns false.
     */
    fun checkFirstCompliance(context: Context?): Boolean {
        if (firstCompliance == null) {
            firstCompliance = (ConfigHelper.get(context, "ad_first_get_compliance", true) as Boolean?) == true
            if (firstCompliance == true) {
                ConfigHelper.put(context, "ad_first_get_compliance", false)
            }
        }
        return firstCompliance == true
    }
}
