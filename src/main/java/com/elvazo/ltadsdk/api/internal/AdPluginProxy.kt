package com.elvazo.ltadsdk.api.internal

/**
 * Services a loaded ad plugin lends to the host; this app loads no plugin, so there are none.
 */
object AdPluginProxy {
    @JvmStatic
    fun getRemoteOpen(): IRemoteOpen? = null
}
