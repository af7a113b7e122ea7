package cn.garsano.android.weather.common.thread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs small tasks off or on the main thread.
 */
object GlobalTask {
    private val main = Handler(Looper.getMainLooper())
    private val pool: ExecutorService = Executors.newCachedThreadPool { r ->
        Thread(r, "GlobalTask").apply { isDaemon = true }
    }

    /** Runs block on a background thread. */
    @JvmStatic
    fun background(block: () -> Unit) {
        pool.execute(block)
    }

    /** Runs block on the main thread: at once when called there, else posted. */
    @JvmStatic
    fun uiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }

    /** Runs block on the main thread after delayMs. */
    @JvmStatic
    fun uiThreadDelay(block: () -> Unit, delayMs: Long) {
        main.postDelayed(block, delayMs)
    }
}
