/*
 * Maps mediation bid-loss reasons to ad SDK codes: 1 becomes 1001, 2 becomes 1005, anything else
 * 1006.
 */
package com.xy.adn.gromore;

import android.os.Handler;
import android.os.Looper;

class XyCustomUtil {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static int getXyLossReason(int lossReason) {
        switch (lossReason){
            case 1:
                return 1001;
            case 2:
                return 1005;
            default:
                return 1006;
        }
    }

}
