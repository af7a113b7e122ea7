package com.xy.sdk;

import android.view.View;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stores the view and releases the latch for a thread waiting on it. result must be a View or
 * null, otherwise the cast throws ClassCastException.
 */
public final class SyncResultCallback implements GenerateStrategy.ResultCallback {
    public final AtomicReference resultRef;
    public final CountDownLatch doneLatch;

    public SyncResultCallback(AtomicReference resultRef, CountDownLatch doneLatch) {
        this.resultRef = resultRef;
        this.doneLatch = doneLatch;
    }

    @Override
    public void onResult(Object result) {
        View view = (View) result;
        this.resultRef.set(view);
        this.doneLatch.countDown();
    }
}
