package executor

import android.os.Handler
import android.os.Looper
import java.util.TimerTask
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's one executor: background work goes to a shared pool, UI work to the main looper.
 * (Imported as executor., x., thread. and concurrent.BackgroundExecutor in the tree.)
 */
object BackgroundExecutor {
    private val count = AtomicInteger()
    private val pool: ExecutorService = Executors.newCachedThreadPool(ThreadFactory { r ->
        Thread(r, "bg-executor-${count.incrementAndGet()}").apply { isDaemon = true }
    })
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Runs [task] on a background thread. */
    @JvmStatic
    fun execute(task: Runnable) {
        pool.execute(task)
    }

    /** Runs [task] on a background thread after [delayMillis]. */
    @JvmStatic
    fun executeDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed({ pool.execute(task) }, delayMillis)
    }

    @JvmStatic
    fun <T> submit(task: () -> T): Future<T> = pool.submit(Callable { task() })

    @JvmStatic
    fun <T> submit(task: Callable<T>): Future<T> = pool.submit(task)

    /** Runs [task] on the main thread. */
    @JvmStatic
    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun runDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    /** Runs [task] at once when called on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }

    @JvmStatic
    fun runOnMainThread(task: Runnable) = runOnUiThread(task)

    @JvmStatic
    fun runOnUi(task: Runnable) = runOnUiThread(task)

    /**
     * Runs [task] on the main thread after [delayMillis] unless the returned task is cancelled
     * first.
     */
    @JvmStatic
    fun schedule(task: Runnable, delayMillis: Long): TimerTask {
        val timerTask = object : TimerTask() {
            @Volatile
            private var cancelled = false

            override fun run() {
                if (!cancelled) task.run()
            }

            override fun cancel(): Boolean {
                val wasPending = !cancelled
                cancelled = true
                super.cancel()
                return wasPending
            }
        }
        mainHandler.postDelayed(timerTask, delayMillis)
        return timerTask
    }
}
