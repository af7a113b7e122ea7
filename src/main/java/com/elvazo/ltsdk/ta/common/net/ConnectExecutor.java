/*
 * Runs tasks on a background pool. execute tells the task's listener it has started, on the
 * caller's thread, then hands a ConnectTask to the pool, where the request is opened and the
 * callback gets the result. Construction also creates the NetworkMonitor that ConnectTask checks
 * before connecting.
 */
package com.elvazo.ltsdk.ta.common.net;

import android.content.Context;

import com.elvazo.ltsdk.ta.common.net.monitor.NetworkMonitor;
import com.elvazo.ltsdk.ta.common.task.Task;
import com.elvazo.ltsdk.ta.common.task.TaskCallback;
import com.elvazo.ltsdk.ta.common.task.TaskListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConnectExecutor {


    /**
     * 异步任务线程池
     */
    public final ExecutorService pool;
    public final Context context;
    public final NetworkMonitor monitor;

    public ConnectExecutor(Context context) {
        this.context = context;
        //初始化网络监听
        this.monitor = NetworkMonitor.create(context);
        // Math.max(5, 2) is 5, so at most five requests run at once and further tasks wait in the
        // pool's queue.
        this.pool = Executors.newFixedThreadPool(Math.max(5, 2), new NetThreadFactory());
    }

    /**
     * 执行异步网络请求
     */
    public final void execute(final Task task) {
        // A shut-down pool drops the task silently, and neither onStart nor any callback is
        // called.
        if (pool.isShutdown()) {
            return;
        }
        final ConnectCallback callback = task.callback;
        if (callback != null) {
            // The callback is cast to TaskCallback, so any other ConnectCallback type throws
            // ClassCastException here on the caller's thread.
            TaskCallback taskCallback = (TaskCallback) callback;
            TaskListener listener = taskCallback.owner.listener;
            if (listener != null) {
                listener.onStart();
            }
        }
        this.pool.execute(new ConnectTask(this, task, callback));
    }
}
