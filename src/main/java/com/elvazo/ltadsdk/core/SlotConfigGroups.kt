/*
 * Finds this slot's configuration in GlobalConfig and turns it into four lists of ad code configs,
 * stored in configGroups by key. Head bidding is at 0, non-head bidding at 1, bottom at 2 and adn
 * 0 at 3. The head bid entry is built first, then one entry per item. The non-head and bottom
 * lists are sorted by descending sortPrice.
 */
package com.elvazo.ltadsdk.core

import android.util.SparseArray

import com.elvazo.ltadsdk.api.internal.AdCodeConfig

import java.util.Collections

/**
 * 广告位配置组
 */
class SlotConfigGroups(var slotId: String) {

    /**
     * 非头部请求源(广告网络)
     */
    val nonHeadBiddingKey = 1

    /**
     * 底价请求源
     */
    val bottomKey = 2

    /**
     * 自有请求源
     */
    val adnZeroKey = 3

    /**
     * 按分组键存放的广告代码配置列表
     */
    val configGroups = SparseArray<List<AdCodeConfig>>()

    /**
     * Copied from the matching slot config; stays 0 when no slot matches.
     */
    var reqInterval: Int = 0

    init {
        // 读取广告位配置
        var adSlotConfig: SlotConfig? = null
        val slotConfigs = GlobalConfig.get().slotConfigs
        if (slotConfigs != null) {
            var key: Int
            var value: SlotConfig?
            for (i in slotConfigs.size() - 1 downTo 0) {
                key = slotConfigs.keyAt(i)
                value = slotConfigs.valueAt(i)
                if (slotId == key.toString()) {
                    adSlotConfig = value
                }
            }
        }
        if (adSlotConfig != null) {
            buildConfigGroups(adSlotConfig)

            reqInterval = adSlotConfig.reqInterval
        }
    }

    /**
     * Calling this again replaces each list under its key. The head bid entry always has adn 0 and
     * is marked both bottom and head bidding, so it lands in groups 0, 2 and 3.
     */
    fun buildConfigGroups(adSlotConfig: SlotConfig) {
        val adCodeConfigs = mutableListOf<AdCodeConfig>()
        var adCodeConfig: AdCodeConfig

        // 头部广告
        adSlotConfig.headBidParams.also { headBidParams ->
            adCodeConfig = AdCodeConfig(0, "" + headBidParams.slotId)
            adCodeConfig.isBottom = true
            adCodeConfig.isHeadBidding = true
            adCodeConfig.bidType = headBidParams.bidType
            adCodeConfig.slotId = "" + headBidParams.slotId
            adCodeConfig.impFreq = headBidParams.impFreq
            adCodeConfig.reqFreq = headBidParams.reqFreq
            adCodeConfig.minReqInterval = headBidParams.minReqInterval
            adCodeConfig.exposeTime = headBidParams.exposeTime
            adCodeConfigs += adCodeConfig
        }

        adSlotConfig.items.forEach { adCodeConfigInfo ->
            adCodeConfig = AdCodeConfig(adCodeConfigInfo.adn, adCodeConfigInfo.adCodeId)
            adCodeConfig.sortPrice = adCodeConfigInfo.sortPrice
            adCodeConfig.isBottom = adCodeConfigInfo.bottom
            adCodeConfig.isHeadBidding = adCodeConfigInfo.headBidding
            adCodeConfig.slotId = "" + adCodeConfigInfo.slotId
            adCodeConfig.impFreqByHour = adCodeConfigInfo.impFreqByHour
            adCodeConfig.impFreqByDay = adCodeConfigInfo.impFreqByDay
            adCodeConfig.minImpInterval = adCodeConfigInfo.minImpInterval
            adCodeConfigs += adCodeConfig
        }
        if (adCodeConfigs.isEmpty()) {
            return
        }

        // 分组
        val headBids = mutableListOf<AdCodeConfig>()
        val nonHeadBids = mutableListOf<AdCodeConfig>()
        val bottoms = mutableListOf<AdCodeConfig>()
        val adns = mutableListOf<AdCodeConfig>()
        // Every config goes into exactly one of the head or non-head bidding lists, and may also
        // join the bottom and adn 0 lists, so one config can sit in several groups.
        adCodeConfigs.forEach { config ->
            if (config.isHeadBidding) {
                headBids += config
            } else {
                nonHeadBids += config
            }
            if (config.isBottom) {
                bottoms += config
            }
            if (config.adn == 0) {
                adns += config
            }
        }

        configGroups.put(0, headBids)
        configGroups.put(adnZeroKey, adns)
        if (nonHeadBids.isNotEmpty()) {
            // Collections.sort is stable, so configs with equal sortPrice keep their input order;
            // prices 5, 9, 5 become 9, 5, 5.
            Collections.sort(nonHeadBids, NonHeadPriceComparator())
        }
        configGroups.put(nonHeadBiddingKey, nonHeadBids)
        if (bottoms.isNotEmpty()) {
            Collections.sort(bottoms, BottomPriceComparator())
        }
        configGroups.put(bottomKey, bottoms)
    }

    /**
     * Puts higher sortPrice first; both comparators apply the same rule.
     */
    class NonHeadPriceComparator : Comparator<AdCodeConfig> {
        override fun compare(o1: AdCodeConfig, o2: AdCodeConfig): Int {
            return if (o1.sortPrice > o2.sortPrice) -1 else if (o1.sortPrice < o2.sortPrice) 1 else 0
        }
    }

    class BottomPriceComparator : Comparator<AdCodeConfig> {
        override fun compare(o1: AdCodeConfig, o2: AdCodeConfig): Int {
            return if (o1.sortPrice > o2.sortPrice) -1 else if (o1.sortPrice < o2.sortPrice) 1 else 0
        }
    }
}
