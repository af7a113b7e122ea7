/*
 * Copies a request's url, endpoint and connection from a RequestBuilder into final fields, fixing
 * them once the Request is constructed.
 */
package com.elvazo.ltsdk.core.tp.request;

import com.elvazo.ltsdk.core.tp.connection.Connection;
import com.elvazo.ltsdk.core.tp.endpoint.Endpoint;

public final class Request {

    public final String url;
    public final Endpoint endpoint;
    public final Connection connection;

    /**
     * Reads the builder's values at this moment, so later changes to the builder do not reach this
     * Request; endpoint and connection stay null if never assigned.
     */
    public Request(RequestBuilder requestBuilder) {
        this.url = RequestBuilder.getUrl(requestBuilder);
        this.endpoint = RequestBuilder.getEndpoint(requestBuilder);
        this.connection = RequestBuilder.getConnection(requestBuilder);
    }

    public final Connection getConnection() {
        return this.connection;
    }
}
