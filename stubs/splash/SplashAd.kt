// Stand-in for the YouTui (Alliance SSP) ad SDK: SplashAd, a loaded splash with its price; the loading AllianceAd shows
// it and reports to the interaction listener set here.
package splash

class SplashAd(val eCPM: String?) {
    var interactionListener: SplashAdInteractionListener? = null
        private set
    var destroyed = false
        private set

    fun setInteractionListener(listener: SplashAdInteractionListener?) {
        interactionListener = listener
    }

    fun destroy() {
        destroyed = true
    }
}
