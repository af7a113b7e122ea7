package voice

import tts.TtsManager

/**
 * Plays weather reports aloud through TtsManager, one at a time.
 */
class VoicePlayer private constructor() {

    fun isPlaying(): Boolean = TtsManager.getInstance().isSpeaking

    fun speak(text: String, listener: VoicePlayListener) {
        TtsManager.getInstance().speak(text, object : TtsManager.SpeakListener {
            override fun onStart() = listener.onStart()
            override fun onDone() = listener.onCompleted()
            override fun onError() = listener.onError()
        })
    }

    fun stop() {
        TtsManager.getInstance().stop()
    }

    companion object {
        private val player by lazy { VoicePlayer() }

        @JvmStatic
        fun getInstance() = player
    }
}
