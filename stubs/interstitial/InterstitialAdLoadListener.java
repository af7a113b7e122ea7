// Stand-in for the YouTui (Alliance SSP) ad SDK: InterstitialAdLoadListener.
package interstitial;

public interface InterstitialAdLoadListener {
    void onResourceLoad();

    void onError(int code, String msg);

    void onInterstitialAdLoad(InterstitialAd ad);
}
