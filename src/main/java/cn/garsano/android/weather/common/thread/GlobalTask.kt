package cn.garsano.android.weather.common.thread

import executor.BackgroundExecutor

/**
 * Runs small tasks off or on the main thread, through the app's one executor.
 */
object GlobalTask {
    /** Runs block on a background thread. */
    @JvmStatic
    fun background(block: () -> Unit) {
        BackgroundExecutor.execute(Runnable(block))
    }

    /** Runs block on the main thread: at once when called there, else posted. */
    @JvmStatic
    fun uiThread(block: () -> Unit) {
        BackgroundExecutor.runOnUiThread(Runnable(block))
    }

    /** Runs block on the main thread after delayMs. */
    @JvmStatic
    fun uiThreadDelay(block: () -> Unit, delayMs: Long) {
        BackgroundExecutor.postDelayed(Runnable(block), delayMs)
    }
}
