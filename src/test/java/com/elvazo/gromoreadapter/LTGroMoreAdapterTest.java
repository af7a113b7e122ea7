package com.elvazo.gromoreadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cn.garsano.android.weather.module.CityPageFixture;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.standin.AdnEvents;
import com.bytedance.sdk.openadsdk.standin.Mediator;
import com.elvazo.ltsdk.adapter.imp.adnetwork.SplashAdLoader;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.bidding.PullFailReporter;
import com.elvazo.ltsdk.bidding.interfaces.BiddingCallback;
import com.elvazo.ltsdk.core.bean.response.ConfigModel;
import com.elvazo.ltsdk.core.load.slot.LTAdSlot;
import com.elvazo.ltsdk.core.load.slot.LTBaseAd;
import com.elvazo.ltsdk.core.load.splash.LTAdSplashEventListener;
import com.elvazo.ltsdk.core.load.splash.LTSplashAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The LT SDK joined to the app through its GroMore adapters, driven by the GroMore stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LTGroMoreAdapterTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TTAdSdk.reset();
        // GroMore creates the networks' init adapters from its settings file and initialises them.
        TTAdSdk.init(context, new TTAdConfig.Builder().appId("5001").appName("weather_sy").build(), null);
        CityPageFixture.Companion.waitUntil(() -> Mediator.get(context).initLoader("lt") != null && Mediator.get(context).initLoader("lt").isInit());
    }

    @After
    public void tearDown() {
        TTAdSdk.reset();
    }

    /** Loads through the adapter the way the GroMore stand-in drives it (attach, load, call*). */
    private LTGroMoreSplashLoader loadSplash(String ltSlotId, List<String> events) {
        LTGroMoreSplashLoader loader = new LTGroMoreSplashLoader();
        MediationCustomServiceConfig config = new MediationCustomServiceConfig("lt", ltSlotId, 0, "{}");
        loader.attach(new AdnEvents() {
            @Override
            public void onLoadSuccess(double price) {
                events.add("loaded");
            }

            @Override
            public void onNativeLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
            }

            @Override
            public void onLoadFail(int code, String msg) {
                events.add("fail " + code);
            }

            @Override
            public void onEvent(String name, Object arg) {
                events.add(name);
            }
        }, config, true);
        loader.load(context, new AdSlot.Builder().setCodeId("SPLASH_AD_CODE_ID").build(), config);
        CityPageFixture.Companion.waitUntil(() -> !events.isEmpty());
        return loader;
    }

    @Test
    public void splashThroughLtSdkShowsTheNetworkPlaceholder() {
        List<String> events = new CopyOnWriteArrayList<>();
        LTGroMoreSplashLoader loader = loadSplash("lt_splash", events);
        assertEquals("loaded", events.get(0));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        loader.showAd(container);
        CityPageFixture.Companion.waitUntil(() -> events.contains(AdnEvents.SHOW));
        TextView placeholder = (TextView) container.getChildAt(0);
        assertEquals("Ad", placeholder.getText().toString());
        assertEquals("ltmbzl:zl_splash_01", placeholder.getContentDescription());

        placeholder.performClick();
        CityPageFixture.Companion.waitUntil(() -> events.contains(AdnEvents.CLOSE));
        assertTrue(events.contains(AdnEvents.CLICK));
    }

    @Test
    public void unknownLtSlotFailsWithTheSdkError() {
        List<String> events = new CopyOnWriteArrayList<>();
        loadSplash("lt_no_such_slot", events);
        assertEquals("fail " + AdapterManager.CODE_NO_SITE, events.get(0));
    }

    /** The lt_splash site's CSJ channel alone, through the LT SDK's splash dispatcher and the CSJ SDK. */
    @Test
    public void csjChannelOfLtSplashLoadsThroughTheCsjSdk() {
        Config.MediaSiteBean.ConcatListBean csj = Config.current.getMediaSite("lt_splash").getConcatList().get(1);
        Config.MediaSiteBean site = new Config.MediaSiteBean("lt_splash", 0f, 0, true, 5000, Collections.singletonList(csj));
        LTAdSlot slot = new LTAdSlot.Builder().setAdId("lt_splash").build();
        List<String> events = new CopyOnWriteArrayList<>();
        LTSplashAd[] ad = {null};
        new SplashAdLoader(context, slot, new ConfigModel(site), new PullFailReporter(null, new BiddingCallback() {
            @Override
            public void fail(int code, String message) {
                events.add("fail " + code);
            }

            @Override
            public void success(LTBaseAd loaded) {
                ad[0] = (LTSplashAd) loaded;
                events.add("loaded");
            }
        })).start();
        CityPageFixture.Companion.waitUntil(() -> !events.isEmpty());
        assertEquals("loaded", events.get(0));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        ad[0].setLTAdEventListener(new LTAdSplashEventListener() {
            @Override public void onAdClicked() { events.add("click"); }

            @Override public void onAdRenderFail(int errorCode, String errorMsg) { events.add("render fail"); }

            @Override public void onAdShow() { events.add("show"); }

            @Override public void onAdSkip() { }

            @Override public void onClosed() { events.add("close"); }
        });
        ad[0].showAd(container);
        CityPageFixture.Companion.waitUntil(() -> events.contains("show"));
        ((TextView) container.getChildAt(0)).performClick();
        CityPageFixture.Companion.waitUntil(() -> events.contains("close"));
        assertEquals(Arrays.asList("loaded", "show", "click", "close"), events);
    }
}
