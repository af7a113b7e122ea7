package com.elvazo.ltadsdk.api.internal

/**
 * Services the loaded ad plugin lends to the host; null until the plugin registers them.
 */
object AdPluginProxy {
    @Volatile
    private var remoteOpen: IRemoteOpen? = null

    @JvmStatic
    fun getRemoteOpen(): IRemoteOpen? = remoteOpen

    @JvmStatic
    fun setRemoteOpen(open: IRemoteOpen?) {
        remoteOpen = open
    }
}
