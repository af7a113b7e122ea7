/*
 * Reports plugin loading to EventReporter as "sdk_plg_load_start" and "sdk_plg_load_fail" events.
 * Both methods sit on the companion PluginLoadReporter, so callers need no instance. Each puts the
 * same seven plg* extras (business key, the version numbers and the source) into a fresh
 * AdEventParams. The failure event also fills AdEventParams' own error code, cost and message
 * fields.
 */
package com.elvazo.ltadsdk.core

class PluginEventTracker {

    companion object PluginLoadReporter {
        fun reportLoadStart(
            bizKey: String,
            ver: Int,
            cacheVer: Int,
            newVer: Int,
            internalVer: Int,
            minVer: Int,
            from: Int
        ) {
            val params = AdEventParams()
            params.putExtra("plgbizkey", bizKey)
            params.putExtra("plgver", ver)
            params.putExtra("plgcachever", cacheVer)
            params.putExtra("plgnewver", newVer)
            params.putExtra("plginternalver", internalVer)
            params.putExtra("plgminver", minVer)
            params.putExtra("plgfrom", from)
            EventReporter.instance.report("sdk_plg_load_start", params)
        }

        fun reportLoadFail(
            bizKey: String,
            ver: Int,
            cacheVer: Int,
            newVer: Int,
            internalVer: Int,
            minVer: Int,
            error: Int,
            cost: Long,
            msg: String?,
            from: Int
        ) {
            // errorCode, cost and msg are fields, not extras. this.cost and this.msg are required
            // because the parameters have the same names.
            val eventParams = AdEventParams()
            eventParams.apply {
                errorCode = error
                this.cost = cost
                this.msg = msg
                putExtra("plgbizkey", bizKey)
                putExtra("plgver", ver)
                putExtra("plgcachever", cacheVer)
                putExtra("plgnewver", newVer)
                putExtra("plginternalver", internalVer)
                putExtra("plgminver", minVer)
                putExtra("plgfrom", from)
            }
            EventReporter.instance.report("sdk_plg_load_fail", eventParams)
        }

    }

}
