// Stand-in for the YouTui (Alliance SSP) ad SDK: SplashAdLoadListener.
package splash;

public interface SplashAdLoadListener {
    void onResourceLoad();

    void onError(int code, String msg);

    void onSplashAdLoad(SplashAd ad);
}
