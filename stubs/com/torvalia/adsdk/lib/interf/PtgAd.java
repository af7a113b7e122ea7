// Stand-in for the PTG ad SDK (com.torvalia.adsdk): what every PTG ad has (price, bid notices, release).
package com.torvalia.adsdk.lib.interf;

public interface PtgAd {
    double getEcpm();

    boolean isReady();

    void sendWinNotification(double price);

    void sendLossNotification(double price, int reason);

    void destroy();
}
