/*
 * Collects the values a Request needs: the constructor fixes the url, and callers set the public
 * endpoint and connection fields directly before passing the builder to the Request constructor,
 * which reads all three through the static getters.
 */
package com.elvazo.ltsdk.core.tp.request;

import com.elvazo.ltsdk.core.tp.connection.Connection;
import com.elvazo.ltsdk.core.tp.endpoint.Endpoint;

public final class RequestBuilder {
    public Endpoint endpoint;
    public Connection connection;
    public final String url;

    public RequestBuilder(String url) {
        this.url = url;
    }

    public static String getUrl(RequestBuilder requestBuilder) {
        return requestBuilder.url;
    }

    public static Endpoint getEndpoint(RequestBuilder requestBuilder) {
        return requestBuilder.endpoint;
    }

    public static Connection getConnection(RequestBuilder requestBuilder) {
        return requestBuilder.connection;
    }
}
