package com.elvazo.ltsdk.adapter.manager;

import android.app.Activity;
import android.content.Context;

import com.elvazo.ltsdk.adapter.imp.adnetwork.AdLoader;
import com.elvazo.ltsdk.adapter.imp.adnetwork.AdNetworkLoader;
import com.elvazo.ltsdk.adapter.imp.adnetwork.AltAdLoader;
import com.elvazo.ltsdk.adapter.imp.adnetwork.DrawAdLoader;
import com.elvazo.ltsdk.adapter.imp.adnetwork.SplashAdLoader;
import com.elvazo.ltsdk.adapter.imp.adnetwork.base.BaseAdLoader;
import com.elvazo.ltsdk.bidding.PullFailReporter;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.http.reqeust.AdRequestType;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.utils.AppContextHolder;

/**
 * Hub between the public loaders and the networks: finds the media site of the slot's ad id in
 * the app's config and starts the dispatcher of the slot's ad type on it.
 */
public final class AdapterManager {
    public static final int CODE_NOT_INIT = 4001;
    public static final int CODE_NO_SITE = 4002;
    public static final int CODE_BAD_TYPE = 4004;

    private AdapterManager() {
    }

    /** Splash loads (called on the main thread). */
    public static void loadAd(Activity activity, LTAdSlot slot, PullFailReporter reporter) {
        dispatch(activity, slot, reporter);
    }

    /** Interstitial, draw, banner and reward loads (called on a worker thread). */
    public static void startBidding(Activity activity, LTAdSlot slot, PullFailReporter reporter) {
        dispatch(activity, slot, reporter);
    }

    private static void dispatch(Activity activity, LTAdSlot slot, PullFailReporter reporter) {
        Config config = Config.current;
        if (!LTAdSdk.isInitSuccess() || config == null) {
            reporter.reportFail(CODE_NOT_INIT, "sdk not init");
            return;
        }
        String adId = slot.getBuilder().getAdId();
        Config.MediaSiteBean site = config.getMediaSite(adId);
        if (site == null) {
            reporter.reportFail(CODE_NO_SITE, "no ad config for adId " + adId);
            return;
        }
        Context context = activity != null ? activity : AppContextHolder.context;
        ConfigModel model = new ConfigModel(site);
        BaseAdLoader loader;
        AdRequestType type = AdRequestType.of(slot.getBuilder().getAdType());
        if (type == null) {
            reporter.reportFail(CODE_BAD_TYPE, "unknown ad type " + slot.getBuilder().getAdType());
            return;
        }
        switch (type) {
            case SPLASH: loader = new SplashAdLoader(context, slot, model, reporter); break;
            case INTERSTITIAL: loader = new AdNetworkLoader(context, slot, model, reporter); break;
            case DRAW: loader = new DrawAdLoader(context, slot, model, reporter); break;
            case BANNER: loader = new AdLoader(context, slot, model, reporter); break;
            default: loader = new AltAdLoader(context, slot, model, reporter); break;
        }
        loader.start();
    }
}
