package com.elvazo.ltsdk.core.bean.response;

import android.content.Context;

import com.elvazo.ltsdk.adapter.base.AdSdkChannel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's ad config: the network SDKs to start and, per media ad id, the site (floor price,
 * template or not, timeout) with the channels that bid for it. It ships in the app's assets
 * (ltsdk_config.json), keyed by app id.
 */
public final class Config {
    public static final String ASSET = "ltsdk_config.json";

    /** The config of the app id the SDK was initialised with; null before init. */
    public static volatile Config current;

    private final List<SdkBean> sdkList;
    private final Map<String, MediaSiteBean> mediaSites;

    private Config(List<SdkBean> sdkList, Map<String, MediaSiteBean> mediaSites) {
        this.sdkList = sdkList;
        this.mediaSites = mediaSites;
    }

    public List<SdkBean> getSdkList() {
        return sdkList;
    }

    /** The site of this media ad id, or null when the app has none under that id. */
    public MediaSiteBean getMediaSite(String adId) {
        return adId == null ? null : mediaSites.get(adId);
    }

    /**
     * Reads the config of this app id from the assets; null when the file has no entry for it.
     */
    public static Config load(Context context, int appId) throws IOException, JSONException {
        String text;
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = in.read(b)) > 0) buf.write(b, 0, n);
            text = buf.toString("UTF-8");
        }
        JSONObject app = new JSONObject(text).optJSONObject(String.valueOf(appId));
        return app == null ? null : parse(app);
    }

    public static Config parse(JSONObject app) throws JSONException {
        List<SdkBean> sdks = new ArrayList<>();
        JSONArray sdkArray = app.optJSONArray("sdks");
        for (int i = 0; sdkArray != null && i < sdkArray.length(); i++) {
            JSONObject o = sdkArray.getJSONObject(i);
            sdks.add(new SdkBean(AdSdkChannel.fromSdkName(o.getString("channel")),
                    o.optString("appId"), o.optString("appName")));
        }
        Map<String, MediaSiteBean> sites = new HashMap<>();
        JSONArray siteArray = app.optJSONArray("mediaSites");
        for (int i = 0; siteArray != null && i < siteArray.length(); i++) {
            JSONObject o = siteArray.getJSONObject(i);
            List<MediaSiteBean.ConcatListBean> concat = new ArrayList<>();
            JSONArray c = o.optJSONArray("concatList");
            for (int j = 0; c != null && j < c.length(); j++) {
                JSONObject e = c.getJSONObject(j);
                concat.add(new MediaSiteBean.ConcatListBean(AdSdkChannel.fromSdkName(e.getString("channel")),
                        e.optString("adId"), (float) e.optDouble("profitMultiply", 0)));
            }
            MediaSiteBean site = new MediaSiteBean(o.getString("adId"), (float) o.optDouble("price", 0),
                    o.optInt("isCpm", 0), o.optBoolean("express", true), o.optLong("timeout", 5000),
                    Collections.unmodifiableList(concat));
            sites.put(site.getAdId(), site);
        }
        return new Config(Collections.unmodifiableList(sdks), sites);
    }

    /** A network SDK to start, with the app's id on that network. */
    public static final class SdkBean {
        private final AdSdkChannel channel;
        private final String appId;
        private final String appName;

        public SdkBean(AdSdkChannel channel, String appId, String appName) {
            this.channel = channel;
            this.appId = appId;
            this.appName = appName;
        }

        public AdSdkChannel getChannel() {
            return channel;
        }

        public String getAppId() {
            return appId;
        }

        public String getAppName() {
            return appName;
        }
    }

    public static final class MediaSiteBean {
        private final String adId;
        private final float price;
        private final int isCpm;
        private final boolean express;
        private final long timeout;
        private final List<ConcatListBean> concatList;

        public MediaSiteBean(String adId, float price, int isCpm, boolean express, long timeout,
                             List<ConcatListBean> concatList) {
            this.adId = adId;
            this.price = price;
            this.isCpm = isCpm;
            this.express = express;
            this.timeout = timeout;
            this.concatList = concatList;
        }

        public String getAdId() {
            return adId;
        }

        /** Floor price, in yuan per thousand. */
        public float getPrice() {
            return price;
        }

        /** 1 when the floor price applies to bids. */
        public int getIsCpm() {
            return isCpm;
        }

        /** Template (express) ads rather than self-rendered ones. */
        public boolean isExpress() {
            return express;
        }

        /** How long bidding waits for the channels, in ms. */
        public long getTimeout() {
            return timeout;
        }

        public List<ConcatListBean> getConcatList() {
            return concatList;
        }

        /** One channel bidding for the site, with its own ad id. */
        public static final class ConcatListBean {
            private final AdSdkChannel channel;
            private final String adId;
            private final float profitMultiply;

            public ConcatListBean(AdSdkChannel channel, String adId, float profitMultiply) {
                this.channel = channel;
                this.adId = adId;
                this.profitMultiply = profitMultiply;
            }

            public AdSdkChannel getChannel() {
                return channel;
            }

            public String getAdId() {
                return adId;
            }

            public float getProfitMultiply() {
                return profitMultiply;
            }
        }
    }
}
