// Stand-in (GroMore internals): the TTFullScreenVideoAd / TTRewardVideoAd handed to the app when a
// custom interstitial, full-video or reward adapter wins; shows through the adapter's showAd and
// turns its call* events into the interaction listener's calls.
package com.bytedance.sdk.openadsdk.standin;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import java.util.List;

final class FullScreenAdImpl implements TTFullScreenVideoAd, TTRewardVideoAd, MediationFullScreenManager, AdnEvents {
    private final Mediator.Attempt attempt;
    private FullScreenVideoAdInteractionListener fullListener;
    private RewardAdInteractionListener rewardListener;
    private boolean closed;

    FullScreenAdImpl(Mediator.Attempt attempt) {
        this.attempt = attempt;
        attempt.target = this;
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullListener = listener;
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        show(activity);
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        show(activity);
    }

    private void show(Activity activity) {
        if (!isReady()) return;
        if (attempt.loader instanceof MediationCustomInterstitialLoader) {
            ((MediationCustomInterstitialLoader) attempt.loader).showAd(activity);
        } else if (attempt.loader instanceof MediationCustomFullVideoLoader) {
            ((MediationCustomFullVideoLoader) attempt.loader).showAd(activity);
        } else if (attempt.loader instanceof MediationCustomRewardVideoLoader) {
            ((MediationCustomRewardVideoLoader) attempt.loader).showAd(activity);
        }
    }

    @Override
    public MediationFullScreenManager getMediationManager() {
        return this;
    }

    @Override
    public boolean isReady() {
        return !closed && attempt.loader.isReadyCondition() == MediationConstant.AdIsReadyStatus.AD_IS_READY;
    }

    @Override
    public void destroy() {
        attempt.loader.onDestroy();
    }

    @Override
    public void onEvent(String name, Object arg) {
        if (closed) return;
        FullScreenVideoAdInteractionListener f = fullListener;
        RewardAdInteractionListener r = rewardListener;
        switch (name) {
            case SHOW:
                if (f != null) f.onAdShow();
                if (r != null) r.onAdShow();
                break;
            case CLICK:
                if (f != null) f.onAdVideoBarClick();
                if (r != null) r.onAdVideoBarClick();
                break;
            case CLOSE:
                closed = true;
                if (f != null) f.onAdClose();
                if (r != null) r.onAdClose();
                break;
            case COMPLETE:
                if (f != null) f.onVideoComplete();
                if (r != null) r.onVideoComplete();
                break;
            case SKIPPED_VIDEO:
                if (f != null) f.onSkippedVideo();
                if (r != null) r.onSkippedVideo();
                break;
            case ERROR:
                if (r != null) r.onVideoError();
                break;
            case REWARD:
                if (r != null && arg instanceof MediationRewardItem) {
                    MediationRewardItem item = (MediationRewardItem) arg;
                    Bundle extra = new Bundle();
                    extra.putFloat("reward_amount", item.getAmount());
                    extra.putString("reward_name", item.getRewardName());
                    r.onRewardArrived(item.rewardVerify(), 0, extra);
                }
                break;
            default:
                break;
        }
    }

    @Override public void onLoadSuccess(double price) { }

    @Override public void onNativeLoadSuccess(List<? extends MediationCustomNativeAd> ads) { }

    @Override public void onLoadFail(int code, String msg) { }
}
