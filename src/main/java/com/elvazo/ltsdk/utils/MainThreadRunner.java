package com.elvazo.ltsdk.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs SDK work on the main thread or on the SDK's worker threads.
 */
public final class MainThreadRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "ltsdk-worker");
        t.setDaemon(true);
        return t;
    });

    private MainThreadRunner() {
    }

    /** Runs at once when already on the main thread, otherwise posts to it. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }

    /** Always posts, so the runnable runs after the current main-thread work. */
    public static void postToMainThread(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postToMainThread(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    public static void removeFromMainThread(Runnable runnable) {
        MAIN.removeCallbacks(runnable);
    }

    /** Runs on a worker thread. */
    public static void runAsync(Runnable runnable) {
        WORKERS.execute(runnable);
    }

    /** Runs on a worker thread (SDK setup work). */
    public static void execute(Runnable runnable) {
        WORKERS.execute(runnable);
    }
}
