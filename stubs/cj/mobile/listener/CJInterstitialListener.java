// Stand-in for the CJ ad SDK (cj.mobile): CJInterstitialListener.
package cj.mobile.listener;

public interface CJInterstitialListener {
    void onLoad();

    void onError(String code, String msg);

    void onShow();

    void onClick();

    void onClose();
}
