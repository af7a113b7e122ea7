// Stand-in for the LTMBZL (AIBIAI) ad network SDK: ad requests of one context.
package com.elvazo.ltsdk.core.zl.adsdk.ltmbzlinter;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLBanner;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLFeed;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLInterstitial;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLNativeExpress;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLRewardVideo;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLSplash;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.AdCode;

import java.util.List;

public interface LTMBZLAdNative {
    void loadSplashAd(AdCode code, SplashAdLoadListener listener);

    void loadInterstitialAd(AdCode code, InterstitialAdLoadListener listener);

    void loadRewardVideoAd(AdCode code, RewardVideoAdLoadListener listener);

    void loadBannerAd(AdCode code, BannerAdLoadListener listener);

    void loadFeedAd(AdCode code, FeedAdLoadListener listener);

    void loadNativeExpressAd(AdCode code, NativeExpressAdLoadListener listener);

    interface SplashAdLoadListener {
        void onError(int code, String message);

        void onSplashAdLoad(LTMBZLSplash ad);
    }

    interface InterstitialAdLoadListener {
        void onError(int code, String message);

        void onInterstitialAdLoad(LTMBZLInterstitial ad);
    }

    interface RewardVideoAdLoadListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(LTMBZLRewardVideo ad);
    }

    interface BannerAdLoadListener {
        void onError(int code, String message);

        void onBannerAdLoad(LTMBZLBanner ad);
    }

    interface FeedAdLoadListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<LTMBZLFeed> ads);
    }

    interface NativeExpressAdLoadListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<LTMBZLNativeExpress> ads);
    }
}
