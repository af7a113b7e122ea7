// Stand-in for the YouTui (Alliance SSP) ad SDK: InterstitialAd, a loaded interstitial with its price; the loading
// AllianceAd shows it and reports to the interaction listener set here.
package interstitial

class InterstitialAd(val eCPM: String?) {
    var interactionListener: InterstitialAdInteractionListener? = null
        private set
    var destroyed = false
        private set

    fun setInteractionListener(listener: InterstitialAdInteractionListener?) {
        interactionListener = listener
    }

    fun destroy() {
        destroyed = true
    }
}
