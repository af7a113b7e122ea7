package com.elvazo.ltadsdk.core;

import java.util.List;
import java.util.Map;

/**
 * One ad as the ADX returned it: ids, jump targets, tracking URLs and report state.
 */
public class AdInfo {
    /** The app the ad promotes. */
    public static class AppInfo {
        public String packageName;
    }

    /** Tracking URLs by event. */
    public static class TrackUrls {
        public List<String> successUrls;
        public List<String> failUrls;
    }

    public String slotId;
    public String adCodeId;
    public String adId;
    public String requestId;
    public String deepLinkUrl;
    public AppInfo appInfo;
    public TrackUrls trackUrls;
    public Map<String, String> trackExtras;
    /** The ad's raw JSON, handed to the remote opener. */
    public String originData;
    public boolean destroyed;
    public boolean calledMedia;
    public boolean deepLinkSuccessReported;
    public boolean deepLinkFailReported;

    public EventParams buildEventParams() {
        EventParams params = new EventParams();
        params.put("slotid", slotId);
        params.put("adcodeid", adCodeId);
        params.put("adid", adId);
        params.put("requestid", requestId);
        return params;
    }
}
