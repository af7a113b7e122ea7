/*
 * Runs work on four targets: the main thread, one background HandlerThread, a bounded IO pool and
 * a worker pool. Timers are Handler messages on workHandler whose what is an id into intervals.
 * TimerCallback looks up that id when the message arrives, so deleting the entry cancels the timer
 * even when a message is still queued. Public methods catch Throwable instead of passing it on, so
 * a failed schedule is only logged, or returns -1 from scheduleTimeout.
 */
package com.elvazo.ltadsdk.core

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

// 线程与定时任务调度
object TaskScheduler2 {

    /**
     * what is both the map key and Message.what; interval is the delay used for the timeout or for
     * each repeat.
     */
    data class IntervalInfo(val what: Int, var callback: (() -> Unit)?, var interval: Long)

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Messages that carry a Runnable from post are run directly and skip TimerCallback; only plain
     * messages, the timers, reach it.
     */
    val workHandler = Handler(
        HandlerThread("yltmbadsdk_thread").apply {
            start()
        }.looper,
        TimerCallback
    )

    /**
     * A ThreadPoolExecutor adds threads beyond the 4 core threads only once 64 tasks are queued.
     * When 32 threads are busy and the queue is full, CallerRunsPolicy runs the task on the
     * calling thread. Idle threads, core ones included, end after 30s.
     */
    val ioExecutor: Executor = ThreadPoolExecutor(
        4, 32, 30L, TimeUnit.SECONDS, LinkedBlockingQueue(64), NetworkThreadFactory(), ThreadPoolExecutor.CallerRunsPolicy()
    ).apply {
        try {
            allowCoreThreadTimeOut(true)
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    /**
     * Capped at 4: 8 cores give 4, 2 cores give 2. It must stay declared above workerExecutor,
     * because object properties initialize in order and it would read 0 otherwise.
     */
    val corePoolSize = Runtime.getRuntime().availableProcessors().coerceAtMost(4)

    const val maxPoolSize = 64

    val workerExecutor: Executor = ThreadPoolExecutor(
        corePoolSize, maxPoolSize, 30, TimeUnit.SECONDS, LinkedBlockingQueue(128), NamedThreadFactory(), ThreadPoolExecutor.CallerRunsPolicy()).apply {
        try {
            allowCoreThreadTimeOut(true)
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    /**
     * Ids start at 1, so they never clash with -1, the failure result, or with what 0, which is
     * used by runnables posted through postToWorker.
     */
    val nextId = AtomicInteger(0)
    val intervals = ConcurrentHashMap<Int, IntervalInfo>()

    object TimerCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            try {
                // Kotlin == on msg.obj calls equals, so the marker strings match by content.
                if (msg.obj == "syad_obj_interval") {
                    if (intervals.containsKey(msg.what)) {
                        // The callback runs on the work thread and then schedules the next message
                        // itself. If the callback calls cancelTask, the next message is still sent
                        // but is dropped because the entry is gone.
                        intervals[msg.what]?.let { info ->
                            info.callback?.invoke()
                            scheduleInterval(info.what, info.interval)
                        }
                    }
                } else if (msg.obj == "syad_obj_timeout") {
                    if (intervals.containsKey(msg.what)) {
                        intervals[msg.what]?.let { info ->
                            info.callback?.invoke()
                            // After the removal the timeout fires only once. A callback that
                            // throws skips the removal, and the catch below logs the exception.
                            intervals.remove(msg.what)
                        }
                    }
                }
            } catch (t: Throwable) {
                SYLog.logException(t)
            }
            // Returning false lets Handler also call its own handleMessage, which does nothing
            // here.
            return false
        }
    }

    // Runnable wrappers for callbacks
    private class BackgroundTask(private val callback: (() -> Unit)?) : Runnable {
        override fun run() {
            callback?.invoke()
        }
    }

    private class MainTask(private val callback: (() -> Unit)) : Runnable {
        override fun run() {
            callback.invoke()
        }
    }

    private class FrontTask(private val callback: (() -> Unit)) : Runnable {
        override fun run() {
            callback.invoke()
        }
    }

    private class DelayedTask(private val callback: (() -> Unit)) : Runnable {
        override fun run() {
            callback.invoke()
        }
    }

    private class ParallelTask(private val callback: (() -> Unit)) : Runnable {
        override fun run() {
            callback.invoke()
        }
    }

    private class WorkerTask(private val callback: (() -> Unit)) : Runnable {
        override fun run() {
            callback.invoke()
        }
    }

    // IO 线程池
    fun runInBackground(callback: (() -> Unit)) {
        try {
            // Under CallerRunsPolicy, a saturated pool runs the callback on the caller's thread,
            // which may be the main thread.
            ioExecutor.execute(BackgroundTask(callback))
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    // 在主线程执行
    fun runOnMainThread(callback: (() -> Unit)) {
        try {
            postOnMainThread(callback, false)
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    // 在消息队列，后台执行(Handler队列)
    fun postToWorker(callback: (() -> Unit)) {
        try {
            workHandler.post(WorkerTask(callback))
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    // 在多线程池
    fun runInParallelPool(callback: () -> Unit) {
        try {
            workerExecutor.execute(ParallelTask(callback))
        } catch (t: Throwable) {
        }
    }

    /**
     * Returns true if the looper check throws.
     */
    fun isMainThread(): Boolean {
        return try {
            Looper.myLooper() == Looper.getMainLooper()
        } catch (t: Throwable) {
            true
        }
    }

    fun postDelayed(callback: (() -> Unit), delay: Long) {
        try {
            mainHandler.postDelayed(DelayedTask(callback), delay)
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    /**
     * On the main thread the callback runs at once, whatever force is. From other threads, force
     * puts it at the front of the main queue.
     */
    fun postOnMainThread(callback: (() -> Unit), force: Boolean) {
        try {
            if (isMainThread()) {
                callback.invoke()
            } else {
                if (force) {
                    mainHandler.postAtFrontOfQueue(FrontTask(callback))
                } else {
                    mainHandler.post(MainTask(callback))
                }
            }
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    @Synchronized
    fun scheduleTimeout(callback: (() -> Unit), timeout: Long): Int {
        return try {
            val what = nextId.addAndGet(1)
            val info = IntervalInfo(what, callback, timeout)
            // The entry is stored before the message is sent, so the message always finds it when
            // it arrives.
            intervals[what] = info
            val msg = workHandler.obtainMessage()
            msg.what = what
            msg.obj = "syad_obj_timeout"
            workHandler.sendMessageDelayed(msg, timeout)
            what
        } catch (t: Throwable) {
            SYLog.logException(t)
            -1
        }
    }

    /**
     * Only sends the message; TimerCallback acts on it while intervals holds an entry for what.
     */
    fun scheduleInterval(what: Int, interval: Long) {
        try {
            val msg = workHandler.obtainMessage()
            msg.what = what
            msg.obj = "syad_obj_interval"
            workHandler.sendMessageDelayed(msg, interval)
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }

    fun cancelTask(what: Int) {
        try {
            // Removing the entry stops any message already being handled. removeMessages then
            // drops both interval and timeout messages with this id.
            intervals.remove(what)
            workHandler.removeMessages(what)
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }
}
