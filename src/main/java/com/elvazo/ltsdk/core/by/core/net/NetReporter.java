package com.elvazo.ltsdk.core.by.core.net;

import com.elvazo.ltsdk.core.by.basic.util.BYThreadPoolUtil;
import com.elvazo.ltsdk.core.by.util.CacheLogger;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Calls an ad's tracking urls (GET, in the background).
 */
public class NetReporter {
    /**
     * @param macros placeholders in the urls and their values, or null
     * @param tag    what is reported, for the log
     */
    public static void report(final List<String> urls, final Map<String, String> macros, final String tag) {
        if (urls == null || urls.isEmpty()) {
            return;
        }
        for (String u : urls) {
            String url = u;
            if (macros != null) {
                for (Map.Entry<String, String> m : macros.entrySet()) {
                    url = url.replace(m.getKey(), m.getValue());
                }
            }
            final String target = url;
            BYThreadPoolUtil.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
                        conn.setConnectTimeout(10000);
                        conn.setReadTimeout(10000);
                        CacheLogger.debug(tag + " report " + conn.getResponseCode());
                        conn.disconnect();
                    } catch (Exception e) {
                        CacheLogger.warn(tag + " report failed: " + e);
                    }
                }
            });
        }
    }
}
