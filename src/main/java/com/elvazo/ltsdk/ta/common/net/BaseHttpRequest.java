/*
 * Shared HTTP plumbing for the GET and POST requests. Subclasses build a connection from the
 * headers and bodies maps, and readResponse turns that connection into an HttpResponse. The
 * response holds the status code and the fully buffered body, decompressed when the server reports
 * gzip. Both readResponse and release end by clearing headers and bodies and disconnecting, so
 * headers must be put again before the next openConnection. followRedirects, readGzip and
 * readStream are static helpers that share no state.
 */
package com.elvazo.ltsdk.ta.common.net;

import com.elvazo.ltsdk.ta.common.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;

public abstract class BaseHttpRequest implements HttpRequest {

    /**
     * 消息头
     */
    public final HashMap headers = new HashMap();

    /**
     * 请求体
     */
    public final HashMap bodies = new HashMap();

    /**
     * 追踪重定向
     */
    public static HttpURLConnection followRedirects(HttpURLConnection connection) {
        try {
            // getResponseCode sends the request if it has not been sent yet, so calling this
            // method carries out the exchange on the original connection.
            int responseCode = connection.getResponseCode();
            if (responseCode >= 300 && responseCode < 400) {
                // Only one hop is taken. For a 3xx reply, the Location header is opened as a new,
                // unsent connection that carries none of the original's method, timeouts or
                // headers. A missing or bad Location throws, is printed, and the original
                // connection is returned.
                URL strUrl = new URL(connection.getHeaderField("Location"));
                connection = (HttpURLConnection) strUrl.openConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return connection;
    }

    /**
     * 读取网络返回
     */
    public final HttpResponse readResponse(HttpURLConnection connection) {
        if (connection == null) return null;
        HttpResponse response = new HttpResponse();
        try {
            // Any exception in this block is swallowed, including the IOException that
            // HttpURLConnection throws from getInputStream for error statuses. The response may
            // then keep its status code with no body set.
            response.statusCode = connection.getResponseCode();
            String encoding = connection.getContentEncoding();
            try {
                String contentRange = connection.getHeaderField("content-range");
                long length = Long.parseLong(connection.getHeaderField("Content-Length"));
            } catch (Exception ignore) {
            }

            // Only a Content-Encoding equal to gzip in any case is decompressed. For example
            // "GZIP" goes to readGzip, while "deflate" or a missing header is read as raw bytes.
            if (!StringUtils.isEmpty(encoding) && encoding.equalsIgnoreCase("gzip")) {
                response.body = readGzip(connection.getInputStream());
            } else {
                response.body = readStream(connection.getInputStream());
            }
        } catch (Exception ignore) {
        } finally {
            try {
                // Clearing in finally resets the request's maps whether reading succeeded or not.
                bodies.clear();
                headers.clear();
                try {
                    // The inner catch stops an IOException from getInputStream, such as on an
                    // error status, from skipping the error stream close and the disconnect.
                    if (connection.getInputStream() != null) {
                        connection.getInputStream().close();
                    }
                } catch (IOException ignore) {
                }
                if (connection.getErrorStream() != null) {
                    connection.getErrorStream().close();
                }
                connection.disconnect();
            } catch (IOException ignore) {
            }
        }
        return response;
    }

    /**
     * 释放网络链接
     */
    public final void release(HttpURLConnection connection) {
        if (connection == null) return;
        try {
            // The status code is read only to make the exchange finish before the maps are cleared
            // and the connection is dropped.
            connection.getResponseCode();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bodies.clear();
                headers.clear();
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 解压并读取 gzip 响应流
     */
    public static byte[] readGzip(InputStream inputStream) throws IOException {
        // The GZIPInputStream constructor reads the gzip header at once and throws IOException if
        // the data is not gzip. Closing it in finally also closes the underlying stream.
        GZIPInputStream gzip = new GZIPInputStream(inputStream);
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int n;
        try {
            while (-1 != (n = gzip.read(buff))) {
                bout.write(buff, 0, n);
            }
            return bout.toByteArray();
        } finally {
            gzip.close();
            bout.close();
        }
    }

    /**
     * 读取响应流
     *
     * @param input 响应流
     * @return 响应字节数组
     */
    public static byte[] readStream(InputStream input) throws IOException {
        ByteArrayOutputStream bout = null;
        try {
            bout = new ByteArrayOutputStream();
            byte[] buff = new byte[4096];
            int n;
            // Reads to end of stream in 4096-byte chunks. A read error is printed and null is
            // returned instead of a partial array, and the input stream itself is left open.
            while (-1 != (n = input.read(buff))) {
                bout.write(buff, 0, n);
            }
            return bout.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bout != null) {
                bout.close();
            }
        }
        return null;
    }

    /**
     * 添加消息头
     */
    public final void putHeader(String key, String value) {
        // An identical key and value already present skips the put. Any other value replaces the
        // old one, so each header name holds a single value.
        if (headers != null && headers.containsKey(key) && ((String) headers.get(key)).equals(value)) {
            return;
        }
        headers.put(key, value);
    }
}
