package com.torvalia.gm;

import com.torvalia.adsdk.lib.interf.PtgAd;

import java.util.Map;

public class PTGBiddingNotice {
    /**
     * Passes the mediation bid result on to the PTG ad: a win with the winning price, a loss with
     * the price that beat it and the loss reason. Anything but a PTG ad is ignored.
     */
    public static void receiveBidResult(Object ad, boolean win, double winPrice, int lossReason,
                                        Map<String, Object> extra) {
        if (!(ad instanceof PtgAd)) {
            PTGLogUtils.d("receiveBidResult: no ptg ad");
            return;
        }
        PtgAd ptgAd = (PtgAd) ad;
        PTGLogUtils.d("receiveBidResult win=" + win + " price=" + winPrice + " reason=" + lossReason);
        if (win) {
            ptgAd.sendWinNotification(winPrice);
        } else {
            ptgAd.sendLossNotification(winPrice, lossReason);
        }
    }
}
