package com.elvazo.ltadsdk.core

/**
 * Global switches from the SDK config: encDpTime (ms the user must stay in the opened app for a
 * remote open to count, 0 = off) and hddp (handed to the remote opener).
 */
class GlobalConfig {
    @Volatile
    var encDpTime: Long = 0
    @Volatile
    var hddp: Int = 0

    companion object {
        private val instance = GlobalConfig()

        @JvmStatic
        fun getInstance(): GlobalConfig = instance
    }
}
