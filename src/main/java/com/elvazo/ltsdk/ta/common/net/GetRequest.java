/*
 * Builds a GET connection for one URL. The timeout applies to both connecting and reading, a
 * User-Agent header is added, and every entry in headers is set on the connection. The connection
 * is then optionally passed through followRedirects.
 */
package com.elvazo.ltsdk.ta.common.net;

import com.elvazo.ltsdk.ta.common.utils.DeviceUtils;
import com.elvazo.ltsdk.ta.core.JuTuiAdSdk;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class GetRequest extends BaseHttpRequest {

    public final String url;
    public final int timeout;

    public GetRequest(String url) {
        // Default timeout is 10000 ms.
        this(url, 10000);
    }

    public GetRequest(String url, int timeout) {
        super();
        this.url = url;
        this.timeout = timeout;
    }

    @Override
    public final HttpURLConnection openConnection(boolean redirects) {
        HttpURLConnection connection = null;
        try {
            URL strUrl = new URL(url);
            connection = (this.url.startsWith("https") ? (HttpsURLConnection) strUrl.openConnection() : (HttpURLConnection) strUrl.openConnection());
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestMethod("GET");
            try {
                // Any Throwable while getting the user agent is ignored, and the request goes out
                // without that header.
                putHeader("User-Agent", DeviceUtils.getUserAgent(JuTuiAdSdk.getAppContext()));
            } catch (Throwable ignored) {
            }
            // Headers must be copied before followRedirects, because it sends the request and
            // request properties cannot be set after connecting.
            Set keys = headers.keySet();
            for (Object key1 : keys) {
                String key = (String) key1;
                connection.setRequestProperty(key, (String) headers.get(key));
            }
            // With instance redirects on, HttpURLConnection itself follows redirects within the
            // same protocol. followRedirects then handles a remaining 3xx, such as a switch from
            // http to https.
            connection.setInstanceFollowRedirects(true);
            if (redirects) {
                connection = followRedirects(connection);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // A URL that can't be parsed or opened, or any later failure, is thrown to the caller.
        return connection;
    }
}
