package com.xy.sdk;

/**
 * When run, always answers the callback with null data.
 */
public final class CallbackRunnable implements Runnable {
    public final Response.DataCallBack callback;

    public CallbackRunnable(Response.DataCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.dataBack(null);
    }
}
