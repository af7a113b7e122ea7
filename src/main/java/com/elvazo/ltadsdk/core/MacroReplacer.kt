/*
 * Substitutes placeholder tokens in a string with values from a Macro. replaceSlotMacros handles
 * four tokens. replaceAllMacros also fills click coordinates, slot size and action type. It adds
 * the acceleration tokens only when replaceAcc is set, and the down-time token only when clickTime
 * is non-empty. Null or empty input yields an empty string, and each token is replaced everywhere
 * it occurs, in list order.
 */
package com.elvazo.ltadsdk.core

import android.text.TextUtils

//宏替换
object MacroReplacer {

    /**
     * 基本宏替换
     * 替换最简单的宏
     * @param input 需要替换宏的字符串
     * @param macro 宏定义
     */
    fun replaceSlotMacros(macro: Macro, input: String?): String {
        val slotMacros = listOf(
            "__X_WP__" to macro.winPrice,
            "__ASLOT_DTY__" to macro.destroy,
            "__ASLOT_CLMD__" to macro.calledMedia,
            "__AEVENTTIME__" to macro.eventTime
        )

        // Empty values still replace their token. Example: winPrice "12" and an empty eventTime
        // turn "p=__X_WP__&t=__AEVENTTIME__" into "p=12&t=".
        return input?.takeIf { it.isNotEmpty() }?.let { text ->
            slotMacros.fold(text) { acc, (key, value) -> acc.replace(key, value) }
        } ?: ""
    }

    /**
     * 全量宏替换
     * @param input 需要替换宏的字符串
     * @param macro 宏定义
     */
    fun replaceAllMacros(macro: Macro, input: String?): String {
        val macros = mutableListOf<Pair<String, String>>().apply {
            add("__AZMX__" to macro.downX)
            add("__AZMY__" to macro.downY)
            add("__AZCX__" to macro.upX)
            add("__AZCY__" to macro.upY)
            add("__SLOTX__" to macro.adWidth)
            add("__SLOTY__" to macro.adHeight)
            add("__ASLD__" to macro.actionType)
            add("__X_WP__" to macro.winPrice)
            add("__ASLOT_DTY__" to macro.destroy)
            add("__ASLOT_CLMD__" to macro.calledMedia)
            add("__AEVENTTIME__" to macro.eventTime)

            // Without replaceAcc the three acceleration tokens stay in the text, rather than being
            // set to the -999 defaults.
            if (macro.replaceAcc) {
                add("__AXMAXACC__" to macro.maxAccX)
                add("__AYMAXACC__" to macro.maxAccY)
                add("__AZMAXACC__" to macro.maxAccZ)
            }

            // An empty clickTime leaves __DOWN_TIME__ unreplaced in the output.
            if(!TextUtils.isEmpty(macro.clickTime))
                add("__DOWN_TIME__" to macro.clickTime)
        }

        return input?.takeIf { it.isNotEmpty() }?.let { text ->
            macros.fold(text) { acc, (key, value) -> acc.replace(key, value) }
        } ?: ""
    }

    /**
     * 替换宏定义。如果想增加宏定义，需要增加属性
     */
    data class Macro(
        var winPrice: String = "",          //竞标成功价格
        var lossType: Int = 0,              //竞价失败原因
        var lossPrice: String = "",
        var downX: String = "",             //点击坐标
        var downY: String = "",             //点击坐标
        var upX: String = "",               //点击坐标
        var upY: String = "",               //点击坐标
        var adWidth: String = "",
        var adHeight: String = "",
        var actionType: String = "",        //点击交互方式
        var destroy: String = "0",
        var calledMedia: String = "0",
        var maxAccX: String = "-999",       //加速度传感器X轴最大值
        var maxAccY: String = "-999",       //加速度传感器Y轴最大值
        var maxAccZ: String = "-999",       //加速度传感器Z轴最大值
        var replaceAcc: Boolean = false,       //是否替换加速度
        var clickTime: String = "",         //点击时间戳
        var eventTime: String = ""          //事件触发时间
    )
}
