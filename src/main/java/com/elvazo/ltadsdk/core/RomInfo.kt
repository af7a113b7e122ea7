package com.elvazo.ltadsdk.core

import android.os.Build

/** The phone's ROM family, named by its maker. */
data class RomInfo(val name: String) {
    companion object {
        /** Huawei's own ROM names, then its Honor brand's. */
        val primaryNames = arrayOf("huawei")
        val secondaryNames = arrayOf("honor")

        fun current(): RomInfo = RomInfo((Build.MANUFACTURER ?: "").lowercase())
    }
}
