// Stand-in for the LTMBZL (AIBIAI) ad network SDK: reward video. Shown as a placeholder over the
// activity's content; a tap counts as a click, completes the video, grants the reward and closes it.
package com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvazo.ltsdk.core.zl.adsdk.PlaceholderAd;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.AdCode;

public final class LTMBZLRewardVideo extends PlaceholderAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdClose();

        void onAdShow();

        void onReward(String rewardInfo);

        void onVideoComplete();
    }

    private AdInteractionListener listener;

    public LTMBZLRewardVideo(Context context, AdCode code) {
        super(context, code);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (activity == null || !isValid()) return;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return;
        View view = newPlaceholderView(0xFF8E24AA);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
                listener.onVideoComplete();
                listener.onReward(code.getCodeId());
            }
            content.removeView(view);
            if (listener != null) listener.onAdClose();
        });
        content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) listener.onAdShow();
    }
}
