/*
 * Holds an HttpRequest, either given up front or created once on demand by a subclass's
 * createRequest, plus the callback for its result. getRequest and the synchronized block in
 * ConnectTask both lock on this object and check the requested flag, so creation is tried at most
 * once.
 */
package com.elvazo.ltsdk.ta.common.net;

public class LazyRequest {


    public HttpRequest request;
    public ConnectCallback callback;
    public boolean requested = false;


    /**
     * 加锁获取 HttpRequest
     */
    public final synchronized HttpRequest getRequest() {
        // When createRequest returns null, requested stays true, so later calls keep returning
        // null rather than retrying.
        if (request == null && !requested) {
            requested = true;
            request = createRequest();
        }
        return request;
    }

    /**
     * 设置请求与响应回调
     *
     * @param request 请求
     * @param cb      回调
     */
    public LazyRequest(HttpRequest request, ConnectCallback cb) {
        this(request, cb, 10000, 10000);
    }

    /**
     * By default no request is made, so an instance built without one fails as an invalid task
     * unless a subclass overrides this.
     */
    public HttpRequest createRequest() {
        return null;
    }

    public LazyRequest(HttpRequest req, ConnectCallback connectCallback, int connectTimeout, int readTimeout) {

        this.request = req;
        this.callback = connectCallback;

    }

    public LazyRequest() {
        request = null;
        callback = null;
        requested = false;
    }


}
