/*
 * Wraps a JSON config, building the monitor header map on first access and reading slot_ext on
 * every access.
 */
package com.elvazo.ltadsdk.core

import org.json.JSONObject

class MonitorConfig(var json: JSONObject) {

    init {
        // 读取配置项，结果不保存
        json.optInt("interval")
        json.optDouble("shake_mode")
        json.optInt("click_type", 0)
        json.optInt("brower_mode")
        json.optString("report_pkg")
        json.optString("report_refer")
        json.optInt("req_freq")
        json.optInt("min_req_interval")
    }

    var monitorHeaders: MutableMap<String, String>? = null
    /**
     * Built only while monitorHeaders is null. A missing monitor_header yields an empty map, and
     * later json changes are not seen unless monitorHeaders is reset to null.
     */
    val monitorHeadersMap: Map<String, String>?
        get() {
            if (monitorHeaders == null) {
                monitorHeaders = mutableMapOf()
                json.optJSONObject("monitor_header")?.also { mhaders ->
                    mhaders.keys().forEach { key: String ->
                        monitorHeaders?.also {
                            it[key] = mhaders.optString(key)
                        }
                    }
                }
            }
            return monitorHeaders
        }

    val slotExt: JSONObject?
        get() = json.optJSONObject("slot_ext")
}
