/*
 * Keyed scheduler over one shared thread pool, reached through a lazily created singleton.
 * Periodic and one-shot tasks live in separate maps keyed by caller strings. start replaces the
 * task under a key unless one with the same period is still running, while startOneShot always
 * replaces. stop, stopOneShot and stopAll cancel with interruption and drop the entries, and all
 * map changes happen while synchronized on the instance.
 */
package com.xy.sdk.utils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
    /**
     * volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    public static volatile TaskScheduler instance;
    public final ConcurrentHashMap<String, PeriodicTask> tasks = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, ScheduledFuture<?>> oneShotTasks = new ConcurrentHashMap<>();
    public final ScheduledExecutorService executor;

    public static TaskScheduler getInstance() {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }
        return instance;
    }

    public TaskScheduler() {
        // 按 CPU 核数创建定时调度线程池
        executor = Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors());
    }


    /**
     * If a live task with the same period already runs under key, the call returns and the new
     * Runnable is not used. Otherwise any old task is cancelled, and task first runs after script
     * ms, then every millis ms measured from the end of each run.
     */
    public void start(String key, long millis, long script, Runnable task) {
        synchronized (this) {
            PeriodicTask periodicTask = tasks.get(key);
            if (periodicTask != null && !periodicTask.future.isDone()) {
                if (periodicTask.period == millis) {
                    return;
                }
            }
            stop(key);
            ScheduledFuture<?> future = executor.scheduleWithFixedDelay(task, script, millis, TimeUnit.MILLISECONDS);
            // 将该定时任务添加到任务列表中,并保存到Map中
            tasks.put(key, new PeriodicTask(future, millis));
        }
    }

    /**
     * A one-shot entry stays in the map after it has run, until the key is reused or stopped.
     */
    public void startOneShot(String key, long delayTime, Runnable task) {
        synchronized (this) {
            stopOneShot(key);
            ScheduledFuture<?> scheduledFuture = executor.schedule(task, delayTime, TimeUnit.MILLISECONDS);
            oneShotTasks.put(key, scheduledFuture);
        }
    }


    public void stop(String key) {
        synchronized (this) {
            PeriodicTask task = tasks.remove(key);
            if (task == null) {
                return;
            }

            if (!task.future.isCancelled()) {
                // cancel(true) also interrupts a run already in progress.
                task.future.cancel(true);
            }
        }
    }

    public void stopAll() {
        synchronized (this) {
            for (PeriodicTask task : tasks.values()) {
                if (task != null) {
                    if (!task.future.isCancelled()) {
                        task.future.cancel(true);
                    }
                }
            }
            tasks.clear();

            for (ScheduledFuture<?> task : oneShotTasks.values()) {
                if (task != null) {
                    if (!task.isCancelled()) {
                        task.cancel(true);
                    }
                }
            }
            oneShotTasks.clear();
        }
    }

    public void stopOneShot(String key) {
        synchronized (this) {
            ScheduledFuture<?> task = oneShotTasks.remove(key);
            if (task == null) {
                return;
            }

            if (!task.isCancelled()) {
                task.cancel(true);
            }
        }
    }

}
