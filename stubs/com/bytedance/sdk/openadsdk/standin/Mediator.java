// Stand-in for GroMore's mediation core: reads the settings file that ships with the app
// (assets/gromore_settings.json, in place of GroMore's server config), creates the custom network
// adapters named there by class name, initialises each network (initializeADN), and runs a slot's
// waterfall: load on each adapter in turn until one answers callLoadSuccess, bid notice to the
// winner (receiveBidResult), then hands the app a TT* ad that drives isReadyCondition/showAd and
// turns the adapter's call* events into the app's listener calls. A code id the settings do not list
// is a plain CSJ slot (CsjAds).
package com.bytedance.sdk.openadsdk.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Mediator {
    public static final String SETTINGS_ASSET = "gromore_settings.json";
    static final String TAG = "GroMoreStandIn";
    /** Error codes reported to the app. */
    public static final int ERROR_EMPTY_CODE_ID = 40006, ERROR_NOT_READY = 40000, ERROR_NO_CONFIG = 20001,
            ERROR_TYPE = 40019, ERROR_NO_FILL = 20005, ERROR_TIMEOUT = 40026;
    private static final long ADN_TIMEOUT_MS = 3000, INIT_WAIT_MS = 1500;

    private static Mediator instance;

    final Handler main = new Handler(Looper.getMainLooper());
    private final JSONObject adns;
    private final JSONObject slots;
    private final Map<String, MediationCustomInitLoader> initLoaders = new HashMap<>();

    private final Context appContext;

    private Mediator(Context appContext, JSONObject settings) {
        this.appContext = appContext;
        adns = settings.optJSONObject("adns") == null ? new JSONObject() : settings.optJSONObject("adns");
        slots = settings.optJSONObject("slots") == null ? new JSONObject() : settings.optJSONObject("slots");
    }

    public static synchronized Mediator get(Context context) {
        if (instance == null) {
            context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            try (InputStream in = context.getAssets().open(SETTINGS_ASSET)) {
                instance = new Mediator(context, new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException(SETTINGS_ASSET + ": " + e.getMessage(), e);
            }
        }
        return instance;
    }

    /** GroMore hands the adapters' call* events to the app on the main thread. */
    public static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    public static synchronized void reset() {
        instance = null;
    }

    /**
     * Creates each network's init adapter and calls initializeADN, then runs onDone (posted). A
     * network's loads wait for its callInitSuccess (a network that never reports it is skipped in
     * waterfalls after a while).
     */
    public void initNetworks(Context context, Runnable onDone) {
        for (Iterator<String> it = adns.keys(); it.hasNext(); ) {
            String name = it.next();
            JSONObject adn = adns.optJSONObject(name);
            String cls = adn == null ? "" : adn.optString("init", "");
            if (cls.isEmpty() || initLoaders.containsKey(name)) continue;
            try {
                MediationCustomInitLoader loader = (MediationCustomInitLoader) Class.forName(cls).newInstance();
                initLoaders.put(name, loader);
                Map<String, Object> extra = new HashMap<>();
                loader.initializeADN(context, new MediationCustomInitConfig(adn.optString("appId")), extra);
                Log.i(TAG, "init " + name + " " + cls + " version=" + loader.getNetworkSdkVersion());
            } catch (Throwable e) {
                Log.w(TAG, "init " + name + " failed: " + e);
                initLoaders.remove(name);
            }
        }
        main.post(onDone);
    }

    /** The init adapter of a network, if the settings name one. */
    public MediationCustomInitLoader initLoader(String adn) {
        return initLoaders.get(adn);
    }

    /** What the waterfall hands back. */
    interface Result {
        /** loader won with price; for native loads ads holds the network's ads. */
        void success(Attempt attempt, List<? extends MediationCustomNativeAd> ads);

        void fail(int code, String msg);
    }

    /** One adapter's try inside a waterfall; after a win it forwards the adapter's events. */
    static final class Attempt implements AdnEvents {
        final Waterfall waterfall;
        final String adn;
        final String adnSlotId;
        final int biddingType;
        MediationCustomBaseLoader loader;
        double price = -1;
        boolean settled;
        AdnEvents target;

        Attempt(Waterfall waterfall, String adn, String adnSlotId, int biddingType) {
            this.waterfall = waterfall;
            this.adn = adn;
            this.adnSlotId = adnSlotId;
            this.biddingType = biddingType;
        }

        MediationAdEcpmInfo ecpmInfo() {
            return new MediationAdEcpmInfo(adn, String.valueOf(price < 0 ? 0 : price),
                    biddingType == 1 ? "bidding" : "waterfall");
        }

        @Override
        public void onLoadSuccess(double price) {
            if (settled) return;
            settled = true;
            this.price = price;
            waterfall.won(this, null);
        }

        @Override
        public void onNativeLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
            if (settled) return;
            settled = true;
            if (ads.isEmpty()) {
                waterfall.lost(this, ERROR_NO_FILL, "no ad");
                return;
            }
            price = ads.get(0).getBiddingPrice();
            waterfall.won(this, ads);
        }

        @Override
        public void onLoadFail(int code, String msg) {
            if (settled) return;
            settled = true;
            waterfall.lost(this, code, msg);
        }

        @Override
        public void onEvent(String name, Object arg) {
            if (target != null) target.onEvent(name, arg);
        }
    }

    /** Runs one slot's list of network slots in order. */
    final class Waterfall {
        final Context context;
        final AdSlot adSlot;
        final String type;
        final JSONArray entries;
        final boolean express;
        final Result result;
        int index = -1;
        int lastCode = ERROR_NO_FILL;
        String lastMsg = "no ad";
        boolean done;

        Waterfall(Context context, AdSlot adSlot, String type, JSONObject slot, Result result) {
            this.context = context;
            this.adSlot = adSlot;
            this.type = type;
            this.entries = slot.optJSONArray("adns") == null ? new JSONArray() : slot.optJSONArray("adns");
            this.express = slot.optBoolean("express", true);
            this.result = result;
        }

        void next() {
            if (done) return;
            index++;
            if (index >= entries.length()) {
                done = true;
                result.fail(lastCode, lastMsg);
                return;
            }
            JSONObject entry = entries.optJSONObject(index);
            String adn = entry.optString("adn");
            Attempt attempt = new Attempt(this, adn, entry.optString("slot"), entry.optInt("bidding", 0));
            JSONObject adnCfg = adns.optJSONObject(adn);
            String cls = adnCfg == null ? "" : adnCfg.optString(type, "");
            if (cls.isEmpty()) {
                lost(attempt, ERROR_NO_CONFIG, adn + ": no " + type + " adapter");
                return;
            }
            if (!adnCfg.has("init")) {
                load(attempt, cls, entry);
                return;
            }
            MediationCustomInitLoader init = initLoaders.get(adn);
            if (init == null) {
                lost(attempt, ERROR_NO_CONFIG, adn + ": network failed to initialise");
                return;
            }
            // Loads go to a network once it has reported init success.
            boolean[] went = {false};
            init.whenInit(() -> main.post(() -> {
                if (went[0]) return;
                went[0] = true;
                load(attempt, cls, entry);
            }));
            main.postDelayed(() -> {
                if (went[0]) return;
                went[0] = true;
                lost(attempt, ERROR_NOT_READY, adn + ": network not initialised");
            }, INIT_WAIT_MS);
        }

        private void load(Attempt attempt, String cls, JSONObject entry) {
            String adn = attempt.adn;
            try {
                attempt.loader = (MediationCustomBaseLoader) Class.forName(cls).newInstance();
                MediationCustomServiceConfig config = new MediationCustomServiceConfig(adn, attempt.adnSlotId,
                        attempt.biddingType, entry.toString());
                attempt.loader.attach(attempt, config, express);
                Log.i(TAG, "load " + adSlot.getCodeId() + " -> " + adn + " " + cls + " slot=" + attempt.adnSlotId);
                main.postDelayed(() -> attempt.onLoadFail(ERROR_TIMEOUT, adn + ": timeout"), ADN_TIMEOUT_MS);
                attempt.loader.load(context, adSlot, config);
            } catch (Throwable e) {
                Log.w(TAG, "adapter " + cls + " failed: " + e);
                attempt.settled = true;
                lost(attempt, ERROR_NO_FILL, adn + ": " + e);
            }
        }

        void won(Attempt attempt, List<? extends MediationCustomNativeAd> ads) {
            if (done) return;
            done = true;
            if (attempt.biddingType == 1) {
                if (ads == null) {
                    attempt.loader.receiveBidResult(true, attempt.price, 0, new HashMap<>());
                } else {
                    for (MediationCustomNativeAd ad : ads) {
                        ad.receiveBidResult(true, ad.getBiddingPrice(), 0, new HashMap<>());
                    }
                }
            }
            result.success(attempt, ads);
        }

        void lost(Attempt attempt, int code, String msg) {
            Log.i(TAG, "no ad from " + attempt.adn + ": " + code + " " + msg);
            lastCode = code;
            lastMsg = msg;
            main.post(this::next);
        }
    }

    /** Starts a slot's waterfall, or fails at once (posted) for an empty/unknown code id. */
    static void run(Context context, AdSlot adSlot, Result result, String... types) {
        Handler main = new Handler(Looper.getMainLooper());
        String codeId = adSlot == null ? null : adSlot.getCodeId();
        if (codeId == null || codeId.trim().isEmpty()) {
            main.post(() -> result.fail(ERROR_EMPTY_CODE_ID, "code id is empty"));
            return;
        }
        Mediator m;
        synchronized (Mediator.class) {
            m = instance;
        }
        if (!TTAdSdk.isSdkReady() || m == null) {
            main.post(() -> result.fail(ERROR_NOT_READY, "sdk not ready"));
            return;
        }
        m.start(context, adSlot, codeId, result, types);
    }

    private void start(Context context, AdSlot adSlot, String codeId, Result result, String... types) {
        JSONObject slot = slots.optJSONObject(codeId);
        if (slot == null) {
            // A plain CSJ slot: CSJ answers with its own placeholder ad, without a waterfall.
            Waterfall own = new Waterfall(context != null ? context : appContext, adSlot, types[0], new JSONObject(), result);
            Attempt attempt = new Attempt(own, "pangle", codeId, 0);
            attempt.loader = CsjAds.loader(types[0]);
            MediationCustomServiceConfig config = new MediationCustomServiceConfig("pangle", codeId, 0, "{}");
            attempt.loader.attach(attempt, config, true);
            attempt.loader.load(own.context, adSlot, config);
            return;
        }
        String type = slot.optString("type");
        boolean typeOk = false;
        for (String t : types) typeOk |= t.equals(type);
        if (!typeOk) {
            main.post(() -> result.fail(ERROR_TYPE, "code id " + codeId + " is a " + type + " slot"));
            return;
        }
        Waterfall waterfall = new Waterfall(context != null ? context : appContext, adSlot, type, slot, result);
        if (Looper.myLooper() == Looper.getMainLooper()) waterfall.next();
        else main.post(waterfall::next);
    }

    /** The TTAdNative that TTAdManager.createAdNative returns. */
    public static final class Native implements TTAdNative {
        private final Context context;

        public Native(Context context) {
            this.context = context;
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            boolean[] over = {false};
            Result result = new Result() {
                @Override
                public void success(Attempt attempt, List<? extends MediationCustomNativeAd> ads) {
                    if (over[0]) return;
                    over[0] = true;
                    SplashAdImpl ad = new SplashAdImpl(attempt);
                    listener.onSplashLoadSuccess(ad);
                    listener.onSplashRenderSuccess(ad);
                }

                @Override
                public void fail(int code, String msg) {
                    if (over[0]) return;
                    over[0] = true;
                    listener.onSplashLoadFail(new CSJAdError(code, msg));
                }
            };
            if (timeout > 0) {
                new Handler(Looper.getMainLooper()).postDelayed(
                        () -> result.fail(ERROR_TIMEOUT, "splash load timeout"), timeout);
            }
            run(context, adSlot, result, "splash");
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            run(context, adSlot, new Result() {
                @Override
                public void success(Attempt attempt, List<? extends MediationCustomNativeAd> ads) {
                    List<TTFeedAd> list = new ArrayList<>();
                    for (MediationCustomNativeAd ad : ads) list.add(new FeedAdImpl(attempt, ad));
                    listener.onFeedAdLoad(list);
                }

                @Override
                public void fail(int code, String msg) {
                    listener.onError(code, msg);
                }
            }, "native");
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            run(context, adSlot, new Result() {
                @Override
                public void success(Attempt attempt, List<? extends MediationCustomNativeAd> ads) {
                    FullScreenAdImpl ad = new FullScreenAdImpl(attempt);
                    listener.onFullScreenVideoAdLoad(ad);
                    listener.onFullScreenVideoCached();
                    listener.onFullScreenVideoCached(ad);
                }

                @Override
                public void fail(int code, String msg) {
                    listener.onError(code, msg);
                }
            }, "interstitial", "full_video");
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            run(context, adSlot, new Result() {
                @Override
                public void success(Attempt attempt, List<? extends MediationCustomNativeAd> ads) {
                    FullScreenAdImpl ad = new FullScreenAdImpl(attempt);
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached();
                    listener.onRewardVideoCached(ad);
                }

                @Override
                public void fail(int code, String msg) {
                    listener.onError(code, msg);
                }
            }, "reward");
        }
    }
}
