/*
 * Reports the outcome of one plugin download as tracking events and, on success, hands the
 * downloaded file to the plugin's callback. Only onError and onFinish act; start, progress, pause,
 * size and data updates are ignored.
 */
package com.elvazo.ltadsdk.core

import java.io.File

class PluginDownloadListener(
    private val plugin: PluginInfo,
    private val startTime: Long,
    private val pluginVersion: Int,
    private val url: String,
    private val downloadFile: File
) : DownloadListener {
    override fun onDownloadUpdate(currentOffset: Long, total: Long) {
    }

    override fun onDownloadStart() {
    }

    override fun onError(errCode: Int, msg: String?) {
        // Cost is milliseconds since startTime. It is sent with the plugin key, version, url and
        // error code, and the plugin callback is not called on failure.
        val cost = System.currentTimeMillis() - startTime
        val params = AdEventParams().apply {
            putExtra("plgbizkey", plugin.key)
            putExtra("plgver", pluginVersion)
            putExtra("plgurl", url)
            errorCode = errCode
            this.cost = cost
        }
        EventTrackerInstance.get().track("sdk_plg_dld_fail", params)
    }

    override fun onPaused(currentOffset: Long, total: Long) {
    }

    override fun onFinish() {
        val cost = System.currentTimeMillis() - startTime
        val params = AdEventParams().apply {
            putExtra("plgbizkey", plugin.key)
            putExtra("plgver", pluginVersion)
            putExtra("plgurl", url)
            this.cost = cost
        }
        EventTrackerInstance.get().track("sdk_plg_dld_suc", params)
        // The logged time is measured from plugin.startTime, not from this listener's startTime.
        if (SYLog.enabled) SYLog.log("plugin download cost=${System.currentTimeMillis() - plugin.startTime}")
        // Receives the version and the absolute file path; skipped when the plugin has no callback
        // set.
        plugin.callback?.invoke(pluginVersion, downloadFile.absolutePath)
    }

    override fun onTotalSize(size: Long) {
    }

    override fun onData(offset: Long, bytes: ByteArray) {
    }
}
