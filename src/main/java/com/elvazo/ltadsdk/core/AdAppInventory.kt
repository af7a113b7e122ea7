package com.elvazo.ltadsdk.core

/**
 * App清单数据
 */
data class AdAppInventory(
    var name: String = "",
    var pkgName: String = "",

) {
}
