// Stand-in for the XY ad SDK public API (com.xy.sdk): RewardVideoAd; the reward is granted when the placeholder closes.
package com.xy.sdk;

import android.app.Activity;

import standin.ad.Placeholder;

public class RewardVideoAd extends StandInAd {
    public RewardVideoAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void setListener(RewardVideoListener listener) {
        super.setListener(listener);
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void show(Activity showOn) {
        if (!loaded || showOn == null) return;
        loaded = false;
        Placeholder.showOver(showOn, new Placeholder.Events() {
            @Override public void shown() {
                if (listener != null) listener.onShown();
                if (videoListener != null) videoListener.onVideoStart();
            }

            @Override public void clicked() { if (listener != null) listener.onClicked(); }

            @Override public void closed() {
                if (videoListener != null) videoListener.onVideoEnd();
                if (listener instanceof RewardVideoListener) ((RewardVideoListener) listener).onRewarded("reward");
                if (listener != null) listener.onClosed();
            }
        });
    }
}
