package com.elvazo.ltsdk.core.tp.threadpool;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * When all the pool's threads are busy, the task runs on the thread that submitted it.
 */
public final class RejectPolicy implements RejectedExecutionHandler {
    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        if (!executor.isShutdown()) r.run();
    }
}
