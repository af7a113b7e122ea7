/*
 * Receives the reward video load result, stores the ad in the adapter's public field, and reports
 * success with its eCPM. A null ad is reported as an error with code 0.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLRewardVideo;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlinter.LTMBZLAdNative;

//rewardVideo 加载监听
public final class RewardVideoLoadListener implements LTMBZLAdNative.RewardVideoAdLoadListener {

    public final RewardVideoAdapter adapter;

    public RewardVideoLoadListener(RewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onError(int code, String message) {
        // Network error codes and messages are passed through unchanged.
        adapter.reportError(code,message);
    }

    @Override
    public final void onRewardVideoAdLoad(LTMBZLRewardVideo rewardVideo) {
        if (rewardVideo != null) {
            adapter.rewardVideoAd = rewardVideo;
            // A non-positive eCPM is reported as 0.0, so -1 becomes 0.0 while 3.5 stays 3.5.
            if (rewardVideo.getEcpm() > 0) {
                adapter.reportLoadSuccess(rewardVideo.getEcpm(),"");
            } else {
                adapter.reportLoadSuccess(0.0,"");
            }
        } else {
            adapter.reportError(0,"load success but ad is null");
        }
    }
}
