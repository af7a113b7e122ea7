/*
 * Names each thread with a fixed prefix plus a per-factory AtomicInteger count starting at 1, so
 * the first two threads end in #1 and #2.
 */
package com.elvazo.ltadsdk.core

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory : ThreadFactory {
    private val threadCounter = AtomicInteger(1)

    override fun newThread(r: Runnable): Thread {
        return Thread(
            r,
            "yltmbadsdk_thread_#" + threadCounter.getAndIncrement()
        )
    }
}
