/*
 * Builds an ad configuration from one JSON object: the constructor walks the platform, slot and
 * app arrays into lists and copies a few flags, and getExtValue later reads typed values out of
 * the retained extension object. Parsing happens once, inside init, so every field is set before a
 * caller can use the instance. A parse error is logged and leaves whatever was filled before it.
 */
package com.elvazo.ltadsdk.core

import android.text.TextUtils
import org.json.JSONArray
import org.json.JSONObject

// 这是一个多功能容器类，用来把所有“配置”数据都存放起来。
open class AdConfig(json: JSONObject) {
    /**
     * Not read from the JSON; callers set it, and getExtValue passes it to ConfigValueResolver as
     * the second argument.
     */
    var key: String? = null
    val platforms: MutableList<PlatformEntry> = ArrayList()
    private val slots: MutableList<SlotConfig> = ArrayList()
    private val apps: MutableList<AdAppInventory> = ArrayList()
    var supportPlugin: Boolean = false
    var blockHap: Boolean = true
    private var extInfo: JSONObject? = null

    init {
        try {
            parsePlatforms(json.optJSONArray("platform"))
            parseSlots(json.optJSONArray("slotList"))
            parseApps(json.optJSONArray("appList"))
            supportPlugin = json.optBoolean("supportPlugin", false)
            json.optInt("crashType", 0)
            blockHap = json.optBoolean("blockHap", true)
            json.optBoolean("ddp", false)
            if (json.has("m_ext")) {
                extInfo = json.optJSONObject("m_ext")
            }
        } catch (e: Exception) {
            SYLog.logException(e)
        }
    }

    /**
     * A null or empty array adds nothing, and entries that are not JSON objects are skipped; only
     * each app's package name is kept, as an empty string when absent.
     */
    private fun parseApps(apps: JSONArray?) {
        if (apps != null && apps.length() > 0) {
            for (i in 0 until apps.length()) {
                var app = apps.optJSONObject(i)
                app?.let {
                    var appInventory = AdAppInventory()
                    appInventory.cpkName = it.optString("package")
                    this.apps.add(appInventory)
                }
            }
        }
    }

    private fun parsePlatforms(platforms: JSONArray?) {
        if (platforms != null && platforms.length() > 0) {
            for (i in 0 until platforms.length()) {
                var platform = platforms.optJSONObject(i)
                platform?.let {
                    var pf = PlatformEntry(it)
                    this.platforms.add(pf)
                }
            }
        }
    }

    private fun parseSlots(slots: JSONArray?) {
        if (slots != null && slots.length() > 0) {
            for (i in 0 until slots.length()) {
                var slot = slots.optJSONObject(i)
                slot?.let {
                    var sl = SlotConfig(it)
                    this.slots.add(sl)
                }
            }
        }
    }

    fun <T> getExtValue(key: String, defaultValue: T): T {
        return try {
            extInfo?.let {
                var ext = it.opt(key) ?: return defaultValue
                // Non-string values are returned only when their runtime class matches the
                // default's: a JSON integer with default 5 comes back, but with default 5L the
                // default is returned.
                if (ext !is String) {
                    return if (defaultValue == null || !defaultValue.javaClass.isInstance(ext)) defaultValue else ext as T
                }
                var strVal = ext.toString()
                // 三段式（以 "_" 分隔）的值交由 ConfigValueResolver 解析
                var result = try {
                    // Trailing empty pieces are dropped before counting, so "a_b_c" has three
                    // parts but "a_b_" only two.
                    !TextUtils.isEmpty(strVal) && strVal.split("_".toRegex())
                        .dropLastWhile { it.isEmpty() }.toTypedArray().size == 3
                } catch (th: Throwable) {
                    false
                }
                return if (result) {
                    ConfigValueResolver.resolve(key, this.key, strVal, defaultValue)
                } else {
                    // Other strings are converted by the default's type; a parse failure such as
                    // "abc" with an Int default throws, and the outer catch returns the default.
                    // Boolean conversion gives true only for "true" in any letter case.
                    when (defaultValue) {
                        is Int -> strVal.toInt() as T
                        is Float -> strVal.toFloat() as T
                        is Double -> strVal.toDouble() as T
                        is Long -> strVal.toLong() as T
                        is Boolean -> strVal.toBoolean() as T
                        else -> strVal as T
                    }
                }
            }
            defaultValue
        } catch (th2: Throwable) {
            defaultValue
        }
    }
}
