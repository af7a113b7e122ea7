// Stand-in for the YouTui (Alliance SSP) ad SDK: SplashAdInteractionListener.
package splash;

public interface SplashAdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdSkip();

    void onAdTimeOver();
}
