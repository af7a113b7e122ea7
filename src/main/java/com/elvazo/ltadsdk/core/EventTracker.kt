package com.elvazo.ltadsdk.core

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Collects SDK events in order until the uploader takes them.
 */
class EventTracker {
    class Event(val name: String, val params: EventParams, val time: Long)

    val pending = CopyOnWriteArrayList<Event>()

    fun track(name: String, params: EventParams) {
        pending.add(Event(name, params, System.currentTimeMillis()))
        if (debuggable) SYLog.log("track $name ${params.values}")
    }

    companion object {
        private val instance = EventTracker()

        @JvmStatic
        fun getInstance(): EventTracker = instance
    }
}
