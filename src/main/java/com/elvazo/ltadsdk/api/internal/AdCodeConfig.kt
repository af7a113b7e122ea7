/*
 * Mutable holder for one ad code's settings: the network id and code id come from the constructor,
 * and every other field starts at zero, false or empty.
 */
package com.elvazo.ltadsdk.api.internal

class AdCodeConfig(
    var adn: Int,
    var adCodeId: String = ""
) {
    var adType: Int = 0
    var bidType: Int = 0
    var sortPrice: Int = 0
    var isHeadBidding: Boolean = false
    var isBottom: Boolean = false
    var slotId = ""
    var slotType: Int = 0
    var reqFreq: Int = 0
    var impFreq: Int = 0
    var minReqInterval: Int = 0
    var impFreqByDay: Int = 0
    var impFreqByHour: Int = 0
    var minImpInterval: Int = 0
    var exposeTime: Long = 0
}
