/*
 * Connects the ad SDK's feed and native ads to the mediation SDK's custom native loader. load
 * chooses by isExpressRender: express mode uses FeedAd wrapped in XyFeedExpressAd, otherwise
 * NativeAd wrapped in XyFeedNativeAd. Either wrapper is delivered as a one-item list when loading
 * succeeds, carrying the ad's price in client bidding mode. Later listener and video events are
 * forwarded to that wrapper, which is created only in onLoaded. Event 431 is reported before
 * loading, 432 on show and 433 on destroy.
 */
package com.xy.adn.gromore;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.xy.sdk.EventReporter;
import com.xy.sdk.FeedAd;
import com.xy.sdk.Listener;
import com.xy.sdk.Logging;
import com.xy.sdk.NativeAd;
import com.xy.sdk.VideoController;
import com.xy.sdk.VideoListener;

import java.util.ArrayList;

public class XyFeedAdapter extends MediationCustomNativeLoader {

    /**
     * Only one ad and wrapper pair is set per load, chosen by render mode; the other pair stays
     * null.
     */
    private FeedAd feedAd;
    private NativeAd nativeAd;
    private XyFeedExpressAd expressAd;
    private XyFeedNativeAd feedNativeAd;
    private String adUnitID;

    public XyFeedAdapter() {

    }


    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        // The ad classes need an Activity; any other context fails with code 0 before any ad is
        // created.
        if (!(context instanceof Activity)) {
            String errorMsg = "adn load: context must be Activity, current context is " + context;
            callLoadFail(0, errorMsg);
            Logging.e("adtalos_adn", () -> errorMsg);
            return;
        }
        adUnitID = mediationCustomServiceConfig.getADNNetworkSlotId();
        if(isExpressRender()){
            feedAd = new FeedAd((Activity) context, adUnitID);
            feedAd.setListener(new Listener() {
                @Override
                public void onLoaded() {
                    ArrayList dataList = new ArrayList<>();
                    expressAd =  new XyFeedExpressAd(feedAd);
                    dataList.add(expressAd);
                    if (isClientBidding()) {
                        // The price is set before callLoadSuccess so mediation receives it
                        // together with the result.
                        expressAd.setBiddingPrice(feedAd.getPrice());
                    }
                    callLoadSuccess(dataList);
                }

                @Override
                public void onFailedToLoad(Exception e) {
                    callLoadFail(0, e.getMessage());
                }

                @Override
                public void onShown() {
                    EventReporter.apply(432, adUnitID, feedAd.getEventId(), feedAd.getRequestId());
                    expressAd.callAdShow();
                }

                @Override
                public void onRendered() {
                    expressAd.callRenderSuccess(-1.0f, -2.0f);
                }

                @Override
                public void onClicked() {
                    expressAd.callAdClick();
                }

                // Close and leave-application events are not forwarded to mediation.
                @Override
                public void onClosed() {
                }

                @Override
                public void onLeftApplication() {

                }
            });
            feedAd.setVideoListener(new VideoListener() {
                @Override
                public void onVideoBreak() {

                }

                @Override
                public void onVideoEnd() {
                    expressAd.callVideoCompleted();
                }

                @Override
                public void onVideoError() {
                    // VideoListener gives no error details, so a fixed code 0 and an empty message
                    // are reported.
                    expressAd.callVideoError(0, "");
                }

                @Override
                public void onVideoPause() {
                    expressAd.callVideoPause();
                }

                @Override
                public void onVideoPlay() {
                    // Play is reported as a resume, while the first start goes through
                    // onVideoStart.
                    expressAd.callVideoResume();
                }

                @Override
                public void onVideoStart() {
                    expressAd.callVideoStart();
                }

                // Progress, volume and metadata events are ignored.
                @Override
                public void onVideoTimeUpdate(double v, double v1) {

                }

                @Override
                public void onVideoVolumeChange(double v, boolean b) {

                }

                @Override
                public void onVideoLoad(VideoController.Metadata metadata) {

                }
            });
            // Reported before load() so this event precedes any listener callback.
            EventReporter.apply(431, adUnitID, feedAd.getEventId(), feedAd.getRequestId());
            feedAd.load();
        }else{
            nativeAd = new NativeAd((Activity) context, adUnitID);
            nativeAd.setListener(new Listener() {
                @Override
                public void onLoaded() {
                    ArrayList dataList = new ArrayList<>();
                    feedNativeAd =  new XyFeedNativeAd(nativeAd);
                    if (isClientBidding()) {
                        // Same ordering as the express branch: price first, then the list is
                        // delivered.
                        feedNativeAd.setBiddingPrice(nativeAd.getPrice());
                    }
                    dataList.add(feedNativeAd);
                    callLoadSuccess(dataList);
                }

                @Override
                public void onFailedToLoad(Exception e) {
                    callLoadFail(0, e.getMessage());
                }

                @Override
                public void onShown() {
                    EventReporter.apply(432, adUnitID, nativeAd.getEventId(), nativeAd.getRequestId());
                    feedNativeAd.callAdShow();
                }

                @Override
                public void onClicked() {
                    feedNativeAd.callAdClick();
                }
            });
            nativeAd.setVideoListener(new VideoListener() {
                @Override
                public void onVideoEnd() {
                    feedNativeAd.callVideoCompleted();
                }

                @Override
                public void onVideoPause() {
                    feedNativeAd.callVideoPause();
                }

                @Override
                public void onVideoPlay() {
                    feedNativeAd.callVideoResume();
                }

                @Override
                public void onVideoStart() {
                    feedNativeAd.callVideoStart();
                }
            });
            EventReporter.apply(431, adUnitID, nativeAd.getEventId(), nativeAd.getRequestId());
            nativeAd.load();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both ad fields are checked because either render mode may have been used; each reports
        // 433 before being destroyed and cleared.
        if (feedAd != null) {
            EventReporter.apply(433, adUnitID, feedAd.getEventId(), feedAd.getRequestId());
            feedAd.destroy();
            feedAd = null;
        }
        if(nativeAd != null){
            EventReporter.apply(433, adUnitID, nativeAd.getEventId(), nativeAd.getRequestId());
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
