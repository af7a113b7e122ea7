package audio

import android.media.MediaRecorder
import java.io.File

/**
 * Records the microphone into a file with Android's MediaRecorder, only so that the loudness can be
 * read while it runs: [maxAmplitude] gives the peak since the previous call.
 */
class AudioRecorder {

    private var recorder: MediaRecorder? = null
    private var output: File? = null

    fun setOutput(file: File) {
        output = file
    }

    /**
     * Starts a new recording into the file given to [setOutput]. Returns false when the microphone
     * cannot be opened (no permission, busy) or no file was given; nothing is left running then.
     */
    fun start(): Boolean {
        val file = output ?: return false
        release()
        @Suppress("DEPRECATION")
        val r = MediaRecorder()
        return try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC)
            r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            r.setOutputFile(file.absolutePath)
            r.prepare()
            r.start()
            recorder = r
            true
        } catch (e: Exception) {
            r.release()
            false
        }
    }

    /** Peak amplitude (0..32767) since the last call, 0 when not recording. */
    fun maxAmplitude(): Float {
        val r = recorder ?: return 0f
        return try {
            r.maxAmplitude.toFloat()
        } catch (e: IllegalStateException) {
            0f
        }
    }

    /** Stops the recording and deletes its file. */
    fun delete() {
        release()
        output?.delete()
    }

    private fun release() {
        val r = recorder ?: return
        recorder = null
        try {
            r.stop()
        } catch (e: RuntimeException) {
            // stop throws when nothing was recorded yet; the recorder is released all the same
        }
        r.release()
    }
}
