package com.elvazo.ltsdk.core.tp.threadpool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutor {

    public static ThreadPoolExecutor executor;
    
    // Lazily creates a pool of at most 6 threads that are released after 60 seconds of idleness.
    public static ExecutorService getExecutor() {
        if (executor == null) {
            // SynchronousQueue holds no tasks, so a task submitted while all six threads are busy
            // goes straight to RejectPolicy.
            executor = new ThreadPoolExecutor(0, 6, 60L, TimeUnit.SECONDS, new SynchronousQueue(), new NamedThreadFactory(), new RejectPolicy());
        }
        return executor;
    }
}
