package com.elvazo.ltadsdk.core

/**
 * Short name for SYLog used by the plugin loader.
 */
object Log {
    fun log(message: String) = SYLog.log(message)
}
