// Stand-in for the CJ ad SDK (cj.mobile): CJSplashListener.
package cj.mobile.listener;

public interface CJSplashListener {
    void onLoad();

    void onError(String code, String msg);

    void onShow();

    void onClick();

    void onClose();
}
