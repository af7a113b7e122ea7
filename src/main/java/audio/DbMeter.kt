package audio

import android.os.SystemClock

/**
 * The level the decibel meter shows. Each sample moves the shown value part of the way towards the
 * new reading, so the needle does not jump; the lowest and highest levels of the session are kept.
 * A reading that comes more than a second after the previous one starts a new session.
 */
object DbMeter {

    private const val SESSION_GAP_MS = 1000L

    /** Level shown now, in dB. */
    @Volatile
    var value = 0f
        private set
    var min = 0f
        private set
    var max = 0f
        private set

    private var lastSampleAt = -1L

    fun show(db: Float) {
        val now = SystemClock.elapsedRealtime()
        val newSession = lastSampleAt < 0 || now < lastSampleAt || now - lastSampleAt > SESSION_GAP_MS
        lastSampleAt = now
        if (newSession) {
            value = db
            min = db
            max = db
        } else {
            value += (db - value) * 0.4f
            min = minOf(min, value)
            max = maxOf(max, value)
        }
    }
}
