package com.elvazo.ltadsdk.core

/** What to load: a plugin apk by key. */
data class PluginConfig(
    val key: String,
    val apkPath: String,
    val version: Long,
    val signature: String? = null,
    val debuggable: Boolean = false,
    val isolated: Boolean = false
)
