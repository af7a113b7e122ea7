/*
 * Carries out one task on a pool thread. It obtains the task's HttpRequest, checks that the
 * network is up, opens and reads the connection, and reports to the TaskCallback. Failure codes
 * are 10 for no request, 2 for no network, and 7 for an exception or AssertionError while
 * connecting or reading.
 */
package com.elvazo.ltsdk.ta.common.net;

import com.elvazo.ltsdk.ta.common.log.AdLog;
import com.elvazo.ltsdk.ta.common.net.monitor.NetworkMonitor;
import com.elvazo.ltsdk.ta.common.task.Task;
import com.elvazo.ltsdk.ta.common.task.TaskCallback;

import java.net.HttpURLConnection;

public final class ConnectTask implements Runnable {

    public final ConnectExecutor executor;
    /**
     * Holds the Task passed to the constructor, assigned to this LazyRequest-typed field.
     */
    public final LazyRequest task;
    public final ConnectCallback callback;

    public ConnectTask(ConnectExecutor executor, Task task, ConnectCallback callback) {
        this.executor = executor;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        HttpRequest request = null;
        if (task != null) {
            // 加锁获取 request 实例
            synchronized (task) {
                // This block locks the same monitor as the synchronized LazyRequest.getRequest, so
                // createRequest runs at most once even if another thread calls getRequest. The
                // requested flag also stops a second attempt after createRequest returned null.
                if (task.request == null && !task.requested) {
                    task.requested = true;
                    task.request = task.createRequest();
                }
                request = task.request;
            }
        }
        // A null task also ends here, and the failure is reported with a null task.
        if (request == null) {
            if (callback != null)
                ((TaskCallback) callback).onFailure(task, 10, "invalid task!", new Exception("invalid task!"));
            return;
        }
        // A null monitor counts as no network.
        if (executor.monitor == null || !NetworkMonitor.isAvailable()) {
            if (callback != null)
                ((TaskCallback) callback).onFailure(task, 2, "network is disconnected!", new Exception("network is disconnected!"));
            return;
        }
        try {
            // getRequest returns the instance already obtained above, since request is non-null at
            // this point.
            HttpRequest httpRequest = task.getRequest();
            HttpURLConnection connection = httpRequest.openConnection(true);
            // A connection that can't be opened throws here and is reported as failure 7.
            HttpResponse response = ((BaseHttpRequest) httpRequest).readResponse(connection);
            // onSuccess is called for any response readResponse returns, including error statuses
            // with a null body, so receivers must check statusCode.
            if (callback != null) {
                ((TaskCallback) callback).onSuccess(task, response);
            }
        } catch (Exception e) {
            AdLog.error("AsyncConnectThread.error: " + e);
            if (callback != null)
                ((TaskCallback) callback).onFailure(task, 7, e.getMessage(), e);
        } catch (AssertionError error) {
            AdLog.error("AsyncConnectThread.error: " + error);
            // The AssertionError is wrapped in a RuntimeException so the callback always receives
            // an Exception.
            if (callback != null)
                ((TaskCallback) callback).onFailure(task, 7, error.getMessage(), new RuntimeException(error));
        }
    }

}
