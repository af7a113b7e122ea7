// Stand-in for the Kuaishou (KS) ad SDK: the load manager. Every load answers with placeholder ads (a position id of
// 0 or less, i.e. no slot, fails with an error).
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.interstitial.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.ad.Placeholder;

final class PlaceholderLoadManager implements KsLoadManager {
    private static final String NO_SLOT = "no ad: empty position id";

    private static boolean noSlot(KsScene scene) {
        return scene == null || scene.posId <= 0;
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        Placeholder.answer(() -> {
            if (noSlot(scene)) {
                listener.onError(Placeholder.NO_AD, NO_SLOT);
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new Splash());
        });
    }

    @Override
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        Placeholder.answer(() -> {
            if (noSlot(scene)) {
                listener.onError(Placeholder.NO_AD, NO_SLOT);
                return;
            }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(new ArrayList<>(Collections.singletonList(new b())));
        });
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        Placeholder.answer(() -> {
            if (noSlot(scene)) {
                listener.onError(Placeholder.NO_AD, NO_SLOT);
                return;
            }
            List<KsFullScreenVideoAd> ads = new ArrayList<>(Collections.singletonList(new FullScreen()));
            listener.onFullScreenVideoAdLoad(ads);
            listener.onFullScreenVideoResult(ads);
        });
    }

    @Override
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        Placeholder.answer(() -> {
            if (noSlot(scene)) {
                listener.onError(Placeholder.NO_AD, NO_SLOT);
                return;
            }
            List<KsNativeAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.adNum); i++) ads.add(new Native());
            listener.onNativeAdLoad(ads);
        });
    }

    @Override
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        Placeholder.answer(() -> {
            if (noSlot(scene)) {
                listener.onError(Placeholder.NO_AD, NO_SLOT);
                return;
            }
            List<KsFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, scene.adNum); i++) ads.add(new Feed());
            listener.onFeedAdLoad(ads);
        });
    }

    static final class Splash extends KsPlaceholderAd implements KsSplashScreenAd {
        private boolean used;

        @Override
        public boolean isAdEnable() {
            return !used;
        }

        @Override
        public View getView(Context context, SplashScreenAdInteractionListener listener) {
            used = true;
            return Placeholder.splashView(context, new Placeholder.Events() {
                @Override public void shown() { listener.onAdShowStart(); }

                @Override public void clicked() { listener.onAdClicked(); }

                @Override public void closed() { listener.onAdShowEnd(); }
            });
        }
    }

    static final class FullScreen extends KsPlaceholderAd implements KsFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
            Placeholder.showOver(activity, new Placeholder.Events() {
                @Override public void shown() { if (listener != null) listener.onVideoPlayStart(); }

                @Override public void clicked() { if (listener != null) listener.onAdClicked(); }

                @Override public void closed() {
                    if (listener == null) return;
                    listener.onVideoPlayEnd();
                    listener.onPageDismiss();
                }
            });
        }
    }

    static final class Feed extends KsPlaceholderAd implements KsFeedAd {
        private AdInteractionListener listener;

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void render(AdRenderListener renderListener) {
            Placeholder.answer(() -> renderListener.onAdRenderSuccess(
                    Placeholder.view(KsAdSDK.context(), new Placeholder.Events() {
                        @Override public void shown() { if (listener != null) listener.onAdShow(); }

                        @Override public void clicked() { if (listener != null) listener.onAdClicked(); }

                        @Override public void closed() { if (listener != null) listener.onDislikeClicked(); }
                    }, false)));
        }
    }

    static final class Native extends KsPlaceholderAd implements KsNativeAd {
        @Override public String getProductName() { return "Ad"; }

        @Override public String getAdDescription() { return ""; }

        @Override public String getActionDescription() { return ""; }

        @Override public String getAppIconUrl() { return null; }

        @Override public String getAppName() { return null; }

        @Override public String getAppPackageName() { return null; }

        @Override public String getAppPrivacyUrl() { return null; }

        @Override public String getPermissionInfoUrl() { return null; }

        @Override public String getAppVersion() { return null; }

        @Override public String getCorporationName() { return null; }

        @Override public String getIntroductionInfo() { return null; }

        @Override public String getIntroductionInfoUrl() { return null; }

        @Override public String getVideoUrl() { return null; }

        @Override public int getVideoWidth() { return 0; }

        @Override public int getVideoHeight() { return 0; }

        @Override public KsImage getVideoCoverImage() { return null; }

        @Override public List<KsImage> getImageList() { return new ArrayList<>(); }

        @Override public int getInteractionType() { return 2; }

        @Override public int getMaterialType() { return 2; }

        @Override
        public void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews,
                                               AdInteractionListener listener) {
            Placeholder.watch(container, clickViews, new Placeholder.Events() {
                @Override public void shown() { listener.onAdShow(Native.this); }

                @Override public void clicked() { listener.onAdClicked(container, Native.this); }

                @Override public void closed() { }
            });
        }
    }
}
