/*
 * Loads and shows an interstitial through InterstitialAd on behalf of the mediation layer. load
 * creates the ad, wires its listener callbacks to the matching base methods and starts loading.
 * showAd, receiveBidResult and onDestroy then act on that stored instance, and each does nothing
 * once onDestroy has cleared it. Events 431, 432 and 433 are reported around load, show and
 * destroy with the ad unit and the ad's ids.
 */
package com.xy.adn.gromore;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.xy.sdk.EventReporter;
import com.xy.sdk.InterstitialAd;
import com.xy.sdk.Listener;
import com.xy.sdk.Logging;

import java.util.Map;

public class XyInterstitiaAdapter extends MediationCustomInterstitialLoader {

    private InterstitialAd interstitialAd;
    private String adUnitID;

    /**
     * True only when the base bidding type equals 1, in which case onLoaded passes the ad's price
     * to callLoadSuccess.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        boolean adSourceReady = interstitialAd != null && interstitialAd.isLoaded();
        return adSourceReady ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // A non-Activity context fails the load at once with code 0 and logs the message, and no
        // ad is created in this call.
        if (!(context instanceof Activity)) {
            String msg = "adn load: context must be Activity, current context is " + context;
            callLoadFail(0, msg);
            Logging.e("adtalos_adn", () -> msg);
            return;
        }
        adUnitID = serviceConfig.getADNNetworkSlotId();
        interstitialAd = new InterstitialAd((Activity) context, adUnitID);
        interstitialAd.setListener(new Listener() {
            @Override
            public void onClicked() {
                callInterstitialAdClick();
            }

            @Override
            public void onClosed() {
                callInterstitialClosed();
            }

            @Override
            public void onFailedToLoad(Exception e) {
                // Load failures are reported with code 0 and the exception's message.
                callLoadFail(0, e.getMessage());
            }

            @Override
            public void onLoaded() {
                if (isClientBidding()) {
                    callLoadSuccess(interstitialAd.getPrice());
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onShown() {
                callInterstitialShow();
            }
        });
        EventReporter.apply(431, adUnitID, interstitialAd.getEventId(), interstitialAd.getRequestId());
        interstitialAd.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (interstitialAd != null) {
            // The destroy event is sent before destroy, so the ad's ids are read from the live
            // object. Clearing the field then turns later calls into no-ops.
            EventReporter.apply(433, adUnitID, interstitialAd.getEventId(), interstitialAd.getRequestId());
            interstitialAd.destroy();
            interstitialAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, @Nullable Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        if (interstitialAd != null) {
            if (win) {
                // The price is floored and then cast, so 8.6 becomes 8. A loss instead maps
                // loseReason through XyCustomUtil.
                interstitialAd.sendWinNotice((int) Math.floor(winnerPrice));
            } else {
                interstitialAd.sendLossNotice(XyCustomUtil.getXyLossReason(loseReason));
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Show is posted with zero delay to XyCustomUtil.mainHandler, so it runs in a later
        // message. The null check inside covers an onDestroy that runs in between.
        XyCustomUtil.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd != null) {
                    EventReporter.apply(432, adUnitID, interstitialAd.getEventId(), interstitialAd.getRequestId());
                    interstitialAd.show(activity);
                }
            }
        }, 0);
    }
}
