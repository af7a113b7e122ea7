/*
 * Loads and shows a rewarded video through RewardVideoAd for the mediation layer. It follows the
 * same load, show, bid and destroy flow as the interstitial adapter, and adds a video listener so
 * that playback end and errors reach the base class. A reward from the ad is reported as verified
 * with a fixed reward item.
 */
package com.xy.adn.gromore;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.xy.sdk.EventReporter;
import com.xy.sdk.Logging;
import com.xy.sdk.RewardVideoAd;
import com.xy.sdk.RewardVideoListener;
import com.xy.sdk.VideoListener;

import java.util.Map;

public class XyRewardVideoAdapter extends MediationCustomRewardVideoLoader {

    private RewardVideoAd rewardVideoAd;
    private String adUnitID;

    /**
     * True only for bidding type 1, which makes onLoaded report the ad's own price.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        boolean adSourceReady = rewardVideoAd != null && rewardVideoAd.isLoaded();
        return adSourceReady ? MediationConstant.AdIsReadyStatus.AD_IS_READY : MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Without an Activity the load fails with code 0 and no ad is created in this call.
        if (!(context instanceof Activity)) {
            String msg = "adn load: context must be Activity, current context is " + context;
            callLoadFail(0, msg);
            Logging.e("adtalos_adn", () -> msg);
            return;
        }
        adUnitID = serviceConfig.getADNNetworkSlotId();
        rewardVideoAd = new RewardVideoAd((Activity) context, adUnitID);
        rewardVideoAd.setListener(new RewardVideoListener() {
            @Override
            public void onClicked() {
                callRewardVideoAdClick();
            }

            @Override
            public void onClosed() {
                callRewardVideoAdClosed();
            }

            @Override
            public void onFailedToLoad(Exception e) {
                callLoadFail(0, e.getMessage());
            }

            @Override
            public void onLoaded() {
                if (isClientBidding()) {
                    callLoadSuccess(rewardVideoAd.getPrice());
                } else {
                    callLoadSuccess();
                }
            }

            @Override
            public void onRewarded(String s) {
                // Each onRewarded is reported as a verified reward whose item has an empty name,
                // amount 0 and null custom data.
                callRewardVideoRewardVerify(new MediationRewardItem() {
                    @Override
                    public String getRewardName() {
                        return "";
                    }

                    @Override
                    public float getAmount() {
                        return 0;
                    }

                    @Override
                    public Map<String, Object> getCustomData() {
                        return null;
                    }

                    @Override
                    public boolean rewardVerify() {
                        return true;
                    }
                });
            }

            @Override
            public void onShown() {
                callRewardVideoAdShow();
            }
        });
        // Playback end and playback errors come through this second listener, separate from the ad
        // listener, and are passed on as completion and error events.
        rewardVideoAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoEnd() {
                callRewardVideoComplete();
            }

            @Override
            public void onVideoError() {
                callRewardVideoError();
            }
        });
        // Event 431 is sent with the unit id and the ad's event and request ids before loading
        // starts.
        EventReporter.apply(431, adUnitID, rewardVideoAd.getEventId(), rewardVideoAd.getRequestId());
        rewardVideoAd.load();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rewardVideoAd != null) {
            // Reported before destroy, while the ad's ids can still be read. The field is then
            // cleared, so show and bid results do nothing.
            EventReporter.apply(433, adUnitID, rewardVideoAd.getEventId(), rewardVideoAd.getRequestId());
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, @Nullable Map<String, Object> extra) {
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
        if (rewardVideoAd != null) {
            if (win) {
                // A winning price of 15.99 is floored to 15 before the int cast. A loss passes the
                // mapped reason instead.
                rewardVideoAd.sendWinNotice((int) Math.floor(winnerPrice));
            } else {
                rewardVideoAd.sendLossNotice(XyCustomUtil.getXyLossReason(loseReason));
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Posted with zero delay to the handler, so show runs in a later message and re-checks the
        // field in case onDestroy ran first.
        XyCustomUtil.mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rewardVideoAd != null) {
                    EventReporter.apply(432, adUnitID, rewardVideoAd.getEventId(), rewardVideoAd.getRequestId());
                    rewardVideoAd.show(activity);
                }
            }
        }, 0);
    }
}
