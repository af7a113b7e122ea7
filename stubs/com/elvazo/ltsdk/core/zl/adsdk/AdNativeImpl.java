// Stand-in for the LTMBZL (AIBIAI) ad network SDK: answers each request on the main thread.
package com.elvazo.ltsdk.core.zl.adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLBanner;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLFeed;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLInterstitial;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLNativeExpress;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLRewardVideo;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlapi.LTMBZLSplash;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.AdCode;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlinter.LTMBZLAdNative;

import java.util.ArrayList;
import java.util.List;

final class AdNativeImpl implements LTMBZLAdNative {
    interface ErrorSink {
        void onError(int code, String message);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    AdNativeImpl(Context context) {
        this.context = context;
    }

    /** True when the request can be served, otherwise posts the error and returns false. */
    private boolean check(AdCode code, ErrorSink sink) {
        final int errorCode;
        final String message;
        if (!AdSdk.isStarted()) {
            errorCode = 2001;
            message = "sdk not started";
        } else if (context == null) {
            errorCode = 2002;
            message = "context is null";
        } else if (code == null || code.getCodeId() == null || code.getCodeId().isEmpty()) {
            errorCode = 2003;
            message = "code id is empty";
        } else {
            return true;
        }
        MAIN.post(() -> sink.onError(errorCode, message));
        return false;
    }

    private int count(AdCode code) {
        return Math.max(1, code.getAdCount());
    }

    @Override
    public void loadSplashAd(AdCode code, SplashAdLoadListener listener) {
        if (check(code, listener::onError)) MAIN.post(() -> listener.onSplashAdLoad(new LTMBZLSplash(context, code)));
    }

    @Override
    public void loadInterstitialAd(AdCode code, InterstitialAdLoadListener listener) {
        if (check(code, listener::onError)) MAIN.post(() -> listener.onInterstitialAdLoad(new LTMBZLInterstitial(context, code)));
    }

    @Override
    public void loadRewardVideoAd(AdCode code, RewardVideoAdLoadListener listener) {
        if (check(code, listener::onError)) MAIN.post(() -> listener.onRewardVideoAdLoad(new LTMBZLRewardVideo(context, code)));
    }

    @Override
    public void loadBannerAd(AdCode code, BannerAdLoadListener listener) {
        if (check(code, listener::onError)) MAIN.post(() -> listener.onBannerAdLoad(new LTMBZLBanner(context, code)));
    }

    @Override
    public void loadFeedAd(AdCode code, FeedAdLoadListener listener) {
        if (!check(code, listener::onError)) return;
        MAIN.post(() -> {
            List<LTMBZLFeed> ads = new ArrayList<>();
            for (int i = 0; i < count(code); i++) ads.add(new LTMBZLFeed(context, code));
            listener.onFeedAdLoad(ads);
        });
    }

    @Override
    public void loadNativeExpressAd(AdCode code, NativeExpressAdLoadListener listener) {
        if (!check(code, listener::onError)) return;
        MAIN.post(() -> {
            List<LTMBZLNativeExpress> ads = new ArrayList<>();
            for (int i = 0; i < count(code); i++) ads.add(new LTMBZLNativeExpress(context, code));
            listener.onNativeExpressAdLoad(ads);
        });
    }
}
