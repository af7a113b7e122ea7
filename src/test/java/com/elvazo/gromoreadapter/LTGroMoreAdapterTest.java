package com.elvazo.gromoreadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.standin.AdnEvents;
import com.bytedance.sdk.openadsdk.standin.Mediator;
import com.elvazo.ltsdk.adapter.manager.AdapterManager;
import com.elvazo.ltsdk.core.LTAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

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
        await(() -> Mediator.get(context).initLoader("lt") != null && Mediator.get(context).initLoader("lt").isInit());
    }

    @After
    public void tearDown() {
        TTAdSdk.reset();
    }

    /** Idles the main looper until the condition holds (SDK work also runs on worker threads). */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
        await(() -> !events.isEmpty());
        return loader;
    }

    @Test
    public void groMoreInitStartsTheLtSdk() {
        assertTrue(Mediator.get(context).initLoader("lt") instanceof LTGroMoreInit);
        assertTrue(Mediator.get(context).initLoader("lt").isInit());
        assertTrue(LTAdSdk.isInitSuccess());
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
        await(() -> events.contains(AdnEvents.SHOW));
        TextView placeholder = (TextView) container.getChildAt(0);
        assertEquals("Ad", placeholder.getText().toString());
        assertEquals("ltmbzl:zl_splash_01", placeholder.getContentDescription());

        placeholder.performClick();
        await(() -> events.contains(AdnEvents.CLOSE));
        assertTrue(events.contains(AdnEvents.CLICK));
    }

    @Test
    public void unknownLtSlotFailsWithTheSdkError() {
        List<String> events = new CopyOnWriteArrayList<>();
        loadSplash("lt_no_such_slot", events);
        assertEquals("fail " + AdapterManager.CODE_NO_SITE, events.get(0));
    }
}
