package com.elvazo.ltadsdk.api

/**
 * 传递给广告商的位置信息对象
 *
 * @param provider 该参数无需关注
 * @param latitude 纬度
 * @param longitude 经度
 * @param locationTime 位置以毫秒为单位读取时系统的当前时间
 */
class SYLocation(
    var provider: Int = 0,
    var latitude: Double = 0.0,

    var longitude: Double = 0.0,

    var locationTime: Long = 0
) {

    /**
     * Example mappings: BD 2 gives 2, GD 1 and TX 3 give 0, and SYSTEM 4 or the default 0 give 1.
     */
    val sendProvider: Int
        get() = when (provider) {
            PROVIDER_BD -> 2         // 百度
            PROVIDER_GD, PROVIDER_TX -> 0 // 高德,腾讯
            else -> 1               // 其余统一算为原生
        }

    companion object {
        // GD
        const val PROVIDER_GD = 1

        // BD
        const val PROVIDER_BD = 2

        // TX
        const val PROVIDER_TX = 3

        // 原生定位
        const val PROVIDER_SYSTEM = 4
    }

}
