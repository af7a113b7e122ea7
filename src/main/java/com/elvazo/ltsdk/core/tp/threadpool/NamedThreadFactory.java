package com.elvazo.ltsdk.core.tp.threadpool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the pool's threads "ltsdk-tp-N".
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger();

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "ltsdk-tp-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
