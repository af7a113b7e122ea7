/*
 * Builds a POST connection for one URL. It sets output, caching and timeouts, copies the headers,
 * and writes each JSON or TEXT entry from bodies into the request. The connection is then
 * optionally passed through followRedirects. Writing the body opens the connection, so everything
 * else is configured first.
 */
package com.elvazo.ltsdk.ta.common.net;

import com.elvazo.ltsdk.ta.common.utils.DeviceUtils;
import com.elvazo.ltsdk.ta.common.utils.StringUtils;
import com.elvazo.ltsdk.ta.core.JuTuiAdSdk;

import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class PostRequest extends BaseHttpRequest {

    public final String url;
    public final int timeout;

    public PostRequest(String url) {
        // Default timeout is 10000 ms, used for both connect and read.
        this(url, 10000);
    }

    public PostRequest(String url, int timeout) {
        super();
        this.url = url;
        this.timeout = timeout;
    }

    /**
     * 写入请求体
     */
    public static void writeBody(HttpURLConnection conn, String body) {
        try {
            // An empty or null body writes nothing, so no connection is opened here. Otherwise
            // getOutputStream connects, and PrintWriter encodes the text with the default charset.
            // Any failure is swallowed and only shows up when the response is read.
            if (!StringUtils.isEmpty(body)) {
                PrintWriter writer = new PrintWriter(conn.getOutputStream());
                writer.print(body);
                writer.flush();
                try {
                    // Closing the writer also closes the connection's output stream, which ends
                    // the body.
                    writer.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final HttpURLConnection openConnection(boolean redirects) {
        HttpURLConnection connection = null;
        try {
            URL strUrl = new URL(url);
            connection = (this.url.startsWith("https") ? (HttpsURLConnection) strUrl.openConnection() : (HttpURLConnection) strUrl.openConnection());
            // setDoOutput(true) is required for getOutputStream in writeBody.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod("POST");
            try {
                putHeader("User-Agent", DeviceUtils.getUserAgent(JuTuiAdSdk.getAppContext()));

            } catch (Throwable ignored) {
            }

            // Headers are set before any body is written, because request properties cannot change
            // once getOutputStream has connected.
            Set keys = headers.keySet();
            for (Object key1 : keys) {
                String key = (String) key1;
                connection.setRequestProperty(key, (String) headers.get(key));
            }
            if (!bodies.isEmpty()) {
                keys = bodies.keySet();
                for (Object key1 : keys) {
                    // Every key in bodies must be a DetailViewTypes; any other key throws
                    // ClassCastException, rethrown below as a RuntimeException. JSON and TEXT are
                    // written the same way and other types are skipped. If several are present,
                    // each is appended in map order.
                    DetailViewTypes keyBody = (DetailViewTypes) key1;
                    if (DetailViewTypes.JSON == keyBody) {
                        PostRequest.writeBody(connection, (String) bodies.get(keyBody));
                    } else if (DetailViewTypes.TEXT == keyBody) {
                        PostRequest.writeBody(connection, (String) bodies.get(keyBody));
                    }
                }
            }

            // followRedirects reads the response code, which sends the request with the body
            // already written.
            if (redirects) {
                connection = followRedirects(connection);
            }
        } catch (Exception e) {
            // Any failure, including a URL that cannot be parsed, surfaces as a RuntimeException,
            // which ConnectTask reports as failure 7.
            throw new RuntimeException(e);
        }
        return connection;
    }

}
