/*
 * Connects a BannerAd to the mediation SDK's custom banner loader. load builds the ad for the slot
 * ID from the server config, maps its listener events onto the loader's call* methods, reports
 * event 431 and then starts loading. Showing reports 432, and onDestroy reports 433 before
 * releasing the ad. In client bidding mode the ad's price is passed with the load success, and
 * receiveBidResult relays win or loss notices back to the ad.
 */
package com.xy.adn.gromore;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.xy.sdk.BannerAd;
import com.xy.sdk.EventReporter;
import com.xy.sdk.Listener;
import com.xy.sdk.Logging;

import java.util.Map;

public class XyBannerAdapter extends MediationCustomBannerLoader {

    private BannerAd bannerAd;
    private String adUnitID;

    public XyBannerAdapter() {

    }

    @Override
    public View getAdView() {
        // Null until load has created an ad and again after onDestroy.
        return bannerAd == null ? null : bannerAd.getView();
    }

    public boolean isClientBidding() {
        // Bidding type 1 is treated as client bidding, which decides whether a price accompanies
        // the load success.
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // The ad needs an Activity; any other context fails at once with code 0 and no ad is
        // created.
        if (!(context instanceof Activity)) {
            String errorMsg = "adn load: context must be Activity, current context is " + context;
            callLoadFail(0, errorMsg);
            Logging.e("adtalos_adn", () -> errorMsg);
            return;
        }
        adUnitID = serviceConfig.getADNNetworkSlotId();
        bannerAd = new BannerAd((Activity) context, adUnitID);
        bannerAd.setListener(new Listener() {
            @Override
            public void onLoaded() {
                if (isClientBidding()) {
                    // The price is read only after loading completes, when the ad has it to
                    // report.
                    callLoadSuccess(bannerAd.getPrice());
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onFailedToLoad(Exception e) {
                callLoadFail(0, e.getMessage());
            }

            @Override
            public void onShown() {
                // The show event is reported before mediation is notified of the impression.
                EventReporter.apply(432, adUnitID, bannerAd.getEventId(), bannerAd.getRequestId());
                callBannerAdShow();
            }

            @Override
            public void onClicked() {
                callBannerAdClick();
            }

            @Override
            public void onClosed() {
                callBannerAdClosed();
            }
        });
        // Reported before load() so this event always precedes any listener callback.
        EventReporter.apply(431, adUnitID, bannerAd.getEventId(), bannerAd.getRequestId());
        bannerAd.load();

    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Ready only after the ad itself reports loaded; before load or after onDestroy the null
        // check gives not ready.
        return (bannerAd != null && bannerAd.isLoaded()) ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the field makes repeated destroys a no-op and getAdView return null.
        if (bannerAd != null) {
            EventReporter.apply(433, adUnitID, bannerAd.getEventId(), bannerAd.getRequestId());
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winPrice, int lossReason, @Nullable Map<String, Object> extra) {
        super.receiveBidResult(win, winPrice, lossReason, extra);
        if (bannerAd != null) {
            if (win) {
                // The win price is floored to whole units, e.g. 12.9 becomes 12.
                bannerAd.sendWinNotice((int) Math.floor(winPrice));
            } else {
                // Loss reasons are translated to the ad SDK's codes; nothing is sent if the ad was
                // already destroyed.
                bannerAd.sendLossNotice(XyCustomUtil.getXyLossReason(lossReason));
            }
        }
    }
}
