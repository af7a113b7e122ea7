package voice

/**
 * Progress of one spoken weather report.
 */
interface VoicePlayListener {
    fun onStart()
    fun onCompleted()
    fun onError()
}
