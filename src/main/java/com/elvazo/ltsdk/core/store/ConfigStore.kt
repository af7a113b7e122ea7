/*
 * Holds configuration data in one shared instance whose pages, items, extras and JSON fields
 * callers set and read directly; getString reads a top-level JSON key as text and returns an empty
 * string when anything is missing.
 */
package com.elvazo.ltsdk.core.store

import android.util.SparseArray
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject

/**
 * @description: 维护配置数据
 * @see [Item] [Extra]
 */
class ConfigStore {

    companion object {
        /**
         * Built on first access under a lock, so concurrent first reads get the same object.
         */
        val instance: ConfigStore by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConfigStore() }
    }

    var pages: SparseArray<Page>? = null
    var entries: ArrayList<Item>? = null
    var json: JSONObject? = null
    var extras: SparseArray<Extra>? = null

    fun getPage(page: Int) = pages?.get(page)

    /** 读取配置值：布尔值转为 "1"/"0"，缺失或为 null 时返回空串 */
    fun getString(path: String?): String {
        return try {
            if (json == null) return ""
            if (path.isNullOrEmpty()) return ""
            if (!json!!.has(path)) return ""
            val opt = json!!.opt(path)
            // Other values use toString, so 5 gives "5" and a nested object gives its JSON text.
            if (opt == null || opt === JSONObject.NULL) "" else (opt as? String
                ?: (opt as? Boolean)?.let { if (it) "1" else "0" }
                ?: opt.toString())
        } catch (e: Throwable) {
            ""
        }
    }
}
