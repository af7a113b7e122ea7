/*
 * Thread-safe priority queue of download tasks ordered by DownloadTaskComparator, with lookup by
 * download id.
 */
package com.elvazo.ltadsdk.core

import android.text.TextUtils
import com.elvazo.ltadsdk.core.download.SYDownloadTask
import java.util.PriorityQueue

class DownloadTaskQueue {
    private val tasks: PriorityQueue<SYDownloadTask> =
        PriorityQueue(10, DownloadTaskComparator())

    @Synchronized
    fun enqueue(task: SYDownloadTask) {
        tasks.offer(task)
    }

    @Synchronized
    fun containsDownloadId(downloadId: String): Boolean {
        // Linear scan of every queued task; TextUtils.equals treats two nulls as equal.
        for (st in tasks) {
            if (TextUtils.equals(st.downloadId, downloadId)) {
                return true
            }
        }
        return false
    }
}
