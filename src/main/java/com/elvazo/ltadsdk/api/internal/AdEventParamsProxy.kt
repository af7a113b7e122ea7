/*
 * Mutable bag of values handed to event reporting. Unset numbers keep sentinels (Int.MIN_VALUE or
 * -1) and references stay null until filled in.
 */
package com.elvazo.ltadsdk.api.internal

import org.json.JSONArray

class AdEventParamsProxy {

    var requestId: String? = null
    var crequestId: String? = null
    var adn: String? = null
    var slotId: String? = null
    var adCodeId: String? = null
    var errorCode: Int = Int.MIN_VALUE

    var clickType = -1
    var ecpm: Int = -1
    var bidType = -1

    var ext: MutableMap<String, Any>? = null

    var msg: String? = null

    var cost: Long = -1

    var fullClick: Boolean? = null
    var data: String? = null
    var api: String? = null
    var blockClick: Boolean? = null
    var deep: String? = null

    var installed: JSONArray? = null
    var pkgname: String? = null
    var adid: String? = null


    /**
     * Creates the map on first use as a LinkedHashMap, so extras keep insertion order; a repeated
     * key overwrites the earlier value.
     */
    fun putExt(key: String, value: Any) {
        if (ext == null) {
            ext = LinkedHashMap()
        }
        ext?.put(key, value)
    }

}
