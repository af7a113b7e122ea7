/*
 * Decides which shake-triggered entry on a screen may fire. Entries are grouped by the unwrapped
 * context's toString into lists that addShake sorts after each insert and removeShake trims.
 * allowShake refuses a caller whose priority is below the first entry's. Among entries with the
 * caller's priority it gives the turn to the one fired least often, and each priority level may
 * fire at most once per second. Errors inside any method are swallowed, and in allowShake the
 * result is then to allow the shake.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.os.SystemClock
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object ShakeTracker {

    val shakeLists = ConcurrentHashMap<String, CopyOnWriteArrayList<ShakeData>>()

    /**
     * Keyed by priority alone and shared by all contexts, so two screens using the same priority
     * share the one-second spacing.
     */
    val lastTriggerTimes = ConcurrentHashMap<Int, Long>()

    class ShakeData {
        var uniqueKey = ""
        var priority = 0
        var count = 0

        override fun toString(): String {
            return "[ShakeData: uniqueKey=" + this.uniqueKey + ", priority=" + this.priority + ", count=" + this.count + "]"
        }
    }

    fun allowShake(context: Context?, priority: Int, uniqueKey: String): Boolean {
        // A null context, an unregistered key or an empty list all allow the shake.
        if (context == null) return true
        try {
            val key = unwrapContext(context).toString()
            val shakeLists: CopyOnWriteArrayList<ShakeData> = shakeLists[key] ?: return true
            // 如果当前集合是空就直接点击，集合最前面的优先级比当前的优先级大就不允许点击
            if (shakeLists.isEmpty()) {
                return true
            } else if (shakeLists[0].priority > priority) {
                return false
            } else {
                if (SYLog.enabled) SYLog.log("list=$shakeLists")
                // 在相同优先级中找出触发次数最少的
                var shakeData: ShakeData? = null
                var minCount = Int.MAX_VALUE
                // Only a strictly smaller count replaces the pick, so ties go to the earliest
                // entry in list order; with counts A=2, B=1, C=1 at this priority, B is chosen.
                for (data in shakeLists) {
                    if (data.priority != priority) continue
                    if (minCount > data.count) {
                        minCount = data.count
                        shakeData = data
                    }
                }
                // The caller's priority is not below the first entry's, but no entry has exactly
                // that priority, so the shake is allowed.
                if (shakeData == null) return true
                val time = System.currentTimeMillis()
                val lastTime = lastTriggerTimes[priority]
                // 只有轮到当前的uniqueKey且距离上次触发超过1秒才允许
                if (uniqueKey == shakeData.uniqueKey && (lastTime == null || time - lastTime >= 1000)) {
                    lastTriggerTimes[priority] = time
                    shakeData.count++
                    return true
                }
                return false
            }
        } catch (e: Throwable) {
            SYLog.logException(e)
        }
        return true
    }

    fun addShake(context: Context?, priority: Int, uniqueKey: String) {
        if (SYLog.enabled) SYLog.log("shake track priority=$priority, uniqueKey=$uniqueKey, context=$context")
        try {
            if (context != null) {
                val key = unwrapContext(context).toString()
                val shakeLists = this.shakeLists.getOrPut(key) { CopyOnWriteArrayList() }
                // 如果当前集合中已经存在了点击，那就不需要添加
                for (data in shakeLists) {
                    // A repeated uniqueKey is ignored, keeping the existing entry's priority and
                    // count.
                    if (data.uniqueKey == uniqueKey) return
                }
                val shakeData = ShakeData()
                shakeData.priority = priority
                SystemClock.elapsedRealtimeNanos()
                shakeData.uniqueKey = uniqueKey
                shakeLists.add(shakeData)
                // 按照优先级进行重排
                Collections.sort(shakeLists, ShakeComparator.INSTANCE)
                // Storing the list back keeps it registered under the key.
                this.shakeLists[key] = shakeLists
            }
            if (SYLog.enabled) SYLog.log("shake list=${this.shakeLists}")
        } catch (e: Throwable) {
        }
    }

    /**
     * 移除当前的点击数据
     */
    fun removeShake(context: Context?, uniqueKey: String) {
        if (context == null) return
        try {
            val key = unwrapContext(context).toString()
            val shakeLists = shakeLists[key]
            if (shakeLists != null) {
                var shakeData: ShakeData? = null
                for (data in shakeLists) {
                    // addShake keeps uniqueKeys unique within a list, so at most one entry matches
                    // and is removed.
                    if (data.uniqueKey == uniqueKey) {
                        shakeData = data
                    }
                }
                if (shakeData != null) {
                    shakeLists.remove(shakeData)
                    if (shakeLists.isEmpty()) {
                        // An emptied list is dropped so its key no longer sits in the map.
                        this.shakeLists.remove(key)
                    }
                }
            }
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    /**
     * 直接取出插件内的原始Context
     */
    fun unwrapContext(context: Context): Context {
        try {
            // Only a context whose runtime class has exactly this name is unwrapped, by calling
            // its getOriginContext through reflection. Any failure, or a result that is not a
            // Context, returns the argument unchanged.
            if (context.javaClass.name == "com.elvazo.ltadsdk.plugin.runtime.PluginContext") {
                val getOriginContextMethod = context.javaClass.getDeclaredMethod("getOriginContext")
                val originContext = getOriginContextMethod.invoke(context)
                if (originContext is Context) {
                    return originContext
                }
            }
        } catch (e: Throwable) {
        }
        return context
    }
}
