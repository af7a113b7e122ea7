// Stand-in for the PTG ad SDK (com.torvalia.adsdk): PtgAdSdk. Loads answer with placeholder ads (an empty slot id fails with
// an error); a placeholder reports show, click and close (long press; for reward ads also after a
// tap, with the reward granted when it closes).
package com.torvalia.adsdk.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.torvalia.adsdk.lib.interf.PtgNativeExpressAd;
import com.torvalia.adsdk.lib.interf.PtgRewardVideoAd;
import com.torvalia.adsdk.lib.model.AdError;
import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.provider.PtgAdNative;

import java.util.List;

import standin.ad.Placeholder;

public final class PtgAdSdk {
    private static final PtgAdSdk INSTANCE = new PtgAdSdk();

    private PtgAdSdk() {
    }

    public static PtgAdSdk get() {
        return INSTANCE;
    }

    private static AdError noSlot() {
        return new AdError(Placeholder.NO_AD, "no ad: empty slot id");
    }

    public void loadNativeExpressAd(Context context, AdSlot slot, PtgAdNative.NativeExpressAdListener listener) {
        Placeholder.answer(() -> {
            if (Placeholder.noSlot(slot.getPtgSlotId())) listener.onError(noSlot());
            else listener.onNativeExpressAdLoad(new Express(context, slot.isSelfRender()));
        });
    }

    public void loadBannerExpressAd(Context context, AdSlot slot, PtgAdNative.NativeExpressAdListener listener) {
        loadNativeExpressAd(context, slot, listener);
    }

    public void loadRewardVideoAd(Context context, AdSlot slot, PtgAdNative.RewardVideoAdListener listener) {
        Placeholder.answer(() -> {
            if (Placeholder.noSlot(slot.getPtgSlotId())) listener.onError(noSlot());
            else listener.onRewardVideoAdLoad(new Reward());
        });
    }

    private abstract static class Base {
        boolean ready = true;

        public double getEcpm() { return Placeholder.ECPM; }

        public boolean isReady() { return ready; }

        public void sendWinNotification(double price) { }

        public void sendLossNotification(double price, int reason) { }

        public void destroy() { ready = false; }
    }

    static final class Express extends Base implements PtgNativeExpressAd {
        private final Context context;
        private final boolean selfRender;
        private AdInteractionListener listener;
        private View view;

        Express(Context context, boolean selfRender) {
            this.context = context;
            this.selfRender = selfRender;
        }

        private Placeholder.Events events() {
            return new Placeholder.Events() {
                @Override public void shown() { if (listener != null) listener.onAdShow(); }

                @Override public void clicked() { if (listener != null) listener.onAdClicked(); }

                @Override public void closed() { if (listener != null) listener.onAdDismiss(); }
            };
        }

        @Override public void setExpressInteractionListener(AdInteractionListener l) { listener = l; }

        @Override
        public void render() {
            getExpressAdView();
            Placeholder.answer(() -> {
                if (listener == null) return;
                if (!ready) listener.onRenderFail(new AdError(Placeholder.NO_AD, "destroyed"));
                else listener.onRenderSuccess(view);
            });
        }

        @Override
        public View getExpressAdView() {
            if (!selfRender && view == null) view = Placeholder.view(context, events(), false);
            return view;
        }

        @Override
        public void registerAdvertViews(ViewGroup container, List<View> clickViews, List<View> creativeViews, View dislikeView) {
            Placeholder.watch(container, clickViews, events());
        }

        @Override public boolean isVideo() { return false; }

        @Override public View getMediaView() { return null; }

        @Override public String getTitle() { return "Ad"; }

        @Override public String getDescription() { return ""; }

        @Override public String getIconUrl() { return null; }

        @Override public String getImageUrl() { return null; }

        @Override public String getButtonText() { return ""; }
    }

    static final class Reward extends Base implements PtgRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

        @Override
        public void showRewardVideoAd(Activity activity) {
            if (!ready || listener == null) return;
            ready = false;
            Placeholder.showOver(activity, new Placeholder.Events() {
                @Override public void shown() {
                    listener.onAdShow();
                    listener.onVideoStart();
                }

                @Override public void clicked() { listener.onAdVideoBarClick(); }

                @Override public void closed() {
                    Bundle reward = new Bundle();
                    reward.putInt("reward_amount", 1);
                    reward.putString("reward_name", "reward");
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, reward);
                    listener.onAdClose();
                }
            });
        }
    }
}
