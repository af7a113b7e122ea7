package com.elvazo.ltsdk.core.by.basic.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BYThreadPoolUtil {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
