/*
 * Holds two sets of schemes and a check that reports whether a URI string's scheme is exactly
 * "hap". Any exception from parsing, such as a null input, gives false.
 */
package com.elvazo.ltadsdk.core

import android.net.Uri

internal object UriSchemeChecker {
    private val deepLinkSchemes = setOf(
        "hap",
        "mimarket",
        "hms",
        "oppomarket",
        "vivomarket",
    )

    private val urlOpenerSchemes = setOf(
        "__quickapp",
        "quickapp",
        "launchMode",
        "package",
        "ha_connect",
        "_miui_quickapp"
    )

    fun isHapScheme(uriText: String?): Boolean {
        try {
            val uri = Uri.parse(uriText)
            return uri.scheme == "hap"
        } catch (t: Throwable) {
        }
        return false
    }


}
