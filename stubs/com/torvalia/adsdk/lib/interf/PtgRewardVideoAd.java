// Stand-in for the PTG ad SDK (com.torvalia.adsdk): PtgRewardVideoAd.
package com.torvalia.adsdk.lib.interf;

import android.app.Activity;
import android.os.Bundle;

import com.torvalia.adsdk.lib.model.AdError;

public interface PtgRewardVideoAd extends PtgAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onRenderError(AdError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoProgressUpdate(long total, long current);

        void onVideoComplete();

        void onVideoError(int errorCode, String extraMsg);

        void onSkippedVideo();

        void onRewardVerify(boolean rewardVerify, Bundle rewardBundle);
    }
}
