// Stand-in for the YouTui (Alliance SSP) ad SDK: InterstitialAdInteractionListener.
package interstitial;

public interface InterstitialAdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onSkippedVideo();

    void onAdDismiss();

    void onAdError(int code, String msg);
}
