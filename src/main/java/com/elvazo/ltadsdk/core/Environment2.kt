package com.elvazo.ltadsdk.core

/**
 * The device environment sent with jump reports.
 */
object Environment2 {
    /** Installed package names, comma separated; "" before the SDK has a context. */
    @JvmStatic
    fun installedApps(): String {
        val ctx = AppContextHolder.context ?: return ""
        return try {
            ctx.packageManager.getInstalledPackages(0).joinToString(",") { it.packageName }
        } catch (e: Throwable) {
            debugThrowable(e)
            ""
        }
    }
}
