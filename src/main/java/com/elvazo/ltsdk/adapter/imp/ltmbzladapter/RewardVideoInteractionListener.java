/*
 * Forwards reward video events to the adapter's notify methods. The reward info string is
 * discarded, and video completion triggers nothing.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLRewardVideo;

//rewardVideo 展示监听
public final class RewardVideoInteractionListener implements LTMBZLRewardVideo.AdInteractionListener {

    /**
     * The adapter receiving click, close, show and reward notifications.
     */
    public final RewardVideoAdapter adapter;


    public RewardVideoInteractionListener(RewardVideoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdClicked() {
        adapter.notifyClicked();
    }

    @Override
    public final void onAdClose() {
        adapter.notifyClosed();
    }

    @Override
    public final void onAdShow() {
        adapter.notifyShown();
    }

    @Override
    public final void onReward(String rewardInfo) {
        adapter.notifyRewarded();
    }

    @Override
    public final void onVideoComplete() {

    }
}
