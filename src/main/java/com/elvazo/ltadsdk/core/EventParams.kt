package com.elvazo.ltadsdk.core

/**
 * The fields of one SDK event, sent as a flat map.
 */
class EventParams {
    val values = LinkedHashMap<String, Any?>()

    fun put(key: String, value: Any?): EventParams {
        values[key] = value
        return this
    }

    var deepLink: String?
        get() = values["deeplink"] as String?
        set(v) { values["deeplink"] = v }
    var packageName: String?
        get() = values["pkgname"] as String?
        set(v) { values["pkgname"] = v }
    var code: Int?
        get() = values["code"] as Int?
        set(v) { values["code"] = v }
    var installedApps: String?
        get() = values["applist"] as String?
        set(v) { values["applist"] = v }
}
