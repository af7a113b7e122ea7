// Stand-in for the CJ ad SDK (cj.mobile): CJInitListener.
package cj.mobile.listener;

public interface CJInitListener {
    void initSuccess();

    void initFailed(String msg);
}
