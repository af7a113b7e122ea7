package com.elvazo.ltadsdk.core

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names the io pool's threads yltmbadsdk_net_#1, #2, and so on.
 */
class NetworkThreadFactory : ThreadFactory {
    private val threadCounter = AtomicInteger(1)

    override fun newThread(r: Runnable): Thread {
        return Thread(r, "yltmbadsdk_net_#" + threadCounter.getAndIncrement())
    }
}
