/*
 * Loads and shows a splash ad through SplashAd for the mediation layer. load builds the ad and
 * maps its listener onto the splash callbacks, with close reported as dismiss. showAd then places
 * the ad into the given container, while bid results and onDestroy act on the same stored
 * instance.
 */
package com.xy.adn.gromore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.xy.sdk.EventReporter;
import com.xy.sdk.Listener;
import com.xy.sdk.Logging;
import com.xy.sdk.SplashAd;

import java.util.Map;

public class XySplashAdapter extends MediationCustomSplashLoader {

    private SplashAd splashAd;
    private String adUnitID;

    /**
     * Only bidding type 1 makes onLoaded pass the ad's price to callLoadSuccess.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        boolean adSourceReady = splashAd != null && splashAd.isLoaded();
        return adSourceReady ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Splash loading needs an Activity; any other context fails with code 0 and a logged
        // message.
        if (!(context instanceof Activity)) {
            String msg = "adn load: context must be Activity, current context is " + context;
            callLoadFail(0, msg);
            Logging.e("adtalos_adn", () -> msg);
            return;
        }
        adUnitID = serviceConfig.getADNNetworkSlotId();
        splashAd = new SplashAd((Activity) context, adUnitID);
        splashAd.setListener(new Listener() {
            @Override
            public void onClicked() {
                callSplashAdClicked();
            }

            @Override
            public void onClosed() {
                // Closing the splash is reported as a dismiss.
                callSplashAdDismiss();
            }

            @Override
            public void onFailedToLoad(Exception e) {
                callLoadFail(0, e.getMessage());
            }

            @Override
            public void onLoaded() {
                if (isClientBidding()) {
                    callLoadSuccess(splashAd.getPrice());
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onShown() {
                callSplashAdShow();
            }
        });
        // Event 431 is reported before loading starts, with the ad's event and request ids.
        EventReporter.apply(431, adUnitID, splashAd.getEventId(), splashAd.getRequestId());
        splashAd.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            // The destroy event comes before destroy, and clearing the field turns later show and
            // bid calls into no-ops.
            EventReporter.apply(433, adUnitID, splashAd.getEventId(), splashAd.getRequestId());
            splashAd.destroy();
            splashAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, @Nullable Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        if (splashAd != null) {
            if (win) {
                // A winning price of 3.2 is sent as 3, since it is floored and then cast to int.
                splashAd.sendWinNotice((int) Math.floor(winnerPrice));
            } else {
                splashAd.sendLossNotice(XyCustomUtil.getXyLossReason(loseReason));
            }
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        // The show runs in a later message on XyCustomUtil.mainHandler with the container captured
        // now, and nothing is shown if onDestroy has cleared the ad by then.
        XyCustomUtil.mainHandler.postDelayed(() -> {
            if (splashAd != null) {
                EventReporter.apply(432, adUnitID, splashAd.getEventId(), splashAd.getRequestId());
                splashAd.show(container);
            }
        }, 0);
    }
}
