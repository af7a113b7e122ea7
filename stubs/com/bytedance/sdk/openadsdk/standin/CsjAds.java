// Stand-in for CSJ (Pangle) itself, under GroMore: a code id that the mediation settings do not list
// is a plain CSJ slot, answered with CSJ's placeholder ad (no price) without a waterfall. Each ad type
// is a built-in loader that the TT* ads given to the app show like a custom network's.
package com.bytedance.sdk.openadsdk.standin;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.fullvideo.MediationCustomFullVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.Collections;

import standin.ad.Placeholder;

final class CsjAds {
    private CsjAds() {
    }

    static MediationCustomBaseLoader loader(String type) {
        switch (type) {
            case "splash": return new Splash();
            case "native": return new Feed();
            case "reward": return new Reward();
            default: return new FullScreen();
        }
    }

    static final class Splash extends MediationCustomSplashLoader {
        @Override
        public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {
            Placeholder.answer(this::callLoadSuccess);
        }

        @Override
        public void showAd(ViewGroup container) {
            Placeholder.showSplash(container, new Placeholder.Events() {
                @Override public void shown() { callSplashAdShow(); }

                @Override public void clicked() { callSplashAdClicked(); }

                @Override public void closed() { callSplashAdDismiss(); }
            });
        }
    }

    static final class FullScreen extends MediationCustomFullVideoLoader {
        @Override
        public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {
            Placeholder.answer(this::callLoadSuccess);
        }

        @Override
        public void showAd(Activity activity) {
            Placeholder.showOver(activity, new Placeholder.Events() {
                @Override public void shown() { callFullVideoAdShow(); }

                @Override public void clicked() { callFullVideoAdClick(); }

                @Override public void closed() { callFullVideoAdClosed(); }
            });
        }
    }

    static final class Reward extends MediationCustomRewardVideoLoader {
        @Override
        public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {
            Placeholder.answer(this::callLoadSuccess);
        }

        @Override
        public void showAd(Activity activity) {
            Placeholder.showOver(activity, new Placeholder.Events() {
                @Override public void shown() { callRewardVideoAdShow(); }

                @Override public void clicked() { callRewardVideoAdClick(); }

                @Override public void closed() { callRewardVideoAdClosed(); }
            });
        }
    }

    static final class Feed extends MediationCustomNativeLoader {
        @Override
        public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig config) {
            Placeholder.answer(() -> callLoadSuccess(Collections.singletonList(new FeedAd(context))));
        }
    }

    /** An express feed ad: its view is the placeholder; a long press closes it (dislike). */
    static final class FeedAd extends MediationCustomNativeAd {
        private final View view;

        FeedAd(Context context) {
            setExpressAd(true);
            view = Placeholder.view(context, new Placeholder.Events() {
                @Override public void shown() { callAdShow(); }

                @Override public void clicked() { callAdClick(); }

                @Override public void closed() { callDislikeSelected(0, "close"); }
            }, false);
        }

        @Override
        public void render() {
            callRenderSuccess(-1, -2);
        }

        @Override
        public View getExpressView() {
            return view;
        }
    }
}
