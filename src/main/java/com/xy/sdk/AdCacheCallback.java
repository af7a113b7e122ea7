/*
 * Turns the result of one ad request into cached state for its loader. On failure, handleResponse
 * either reloads through the loader or reports the error, and it counts attempts in the loader's
 * retryCount. On success it updates the slot's cache count and starts caching the video, preloads
 * and HTML, then ends in onCacheResult. onCacheResult stores the response, clears the loading flag
 * and notifies the callbacks. The preload flag decides whether that last step waits for the cache
 * manager.
 */
package com.xy.sdk;

import com.xy.sdk.cache.CacheManager;
import com.xy.sdk.cache.ResourceCache;
import com.xy.sdk.cache.SlotCacheEntry;
import com.xy.sdk.cache.SlotCacheRegistry;
import com.xy.sdk.http.HttpCallback;
import com.xy.sdk.http.HttpException;
import com.xy.sdk.slot.AdSlot2;

public final class AdCacheCallback implements HttpCallback {
    public final AdBase2 adLoader;
    public final boolean preload;

    public AdCacheCallback(AdBase2 adLoader, boolean preload) {
        this.adLoader = adLoader;
        this.preload = preload;
    }


    /**
     * Stores the response before clearing loading, so the loader already holds it once it is idle.
     * onLoaded gets a task that runs adLoader.onCached, and onLoaded is skipped when notifyLoaded
     * is false.
     */
    public final void onCacheResult(Response response, boolean notifyLoaded, Boolean result, Exception exception) {
        if (result) {
            EventReporter.apply(35, adLoader.slotId, adLoader.traceId, response.requestId);
            Logging.d("adtalos_cache", () -> "save ad to cache: " + adLoader.slotId);
            adLoader.cachedResponse = response;
            adLoader.loading.set(false);
            if (notifyLoaded) {
                adLoader.callbacks.onLoaded(() -> adLoader.onCached(), adLoader.loadContext, response.getPasscode());
            }
        } else {
            adLoader.loading.set(false);
            EventReporter.apply(36, adLoader.slotId, adLoader.traceId, response.requestId);
            adLoader.callbacks.onError(exception);
        }
    }

    @Override
    public final void onResponse(Object result, Exception exception) {
        handleResponse((Response) result, exception);
    }

    public final void handleResponse(Response response, Exception exception) {
        Exception error = exception;
        HttpCallback callback = null;
        if (error != null) {
            adLoader.loading.set(false);
            HttpException e = error instanceof HttpException ? ((HttpException) error) : null;

            // Non-HTTP errors and listed HTTP statuses are retried. With maxRetries 3, the first
            // two failures count 1 and 2 and reload; the third counts 3 and falls through to the
            // report.
            if (e == null || adLoader.retryStatusCodes.contains(e.statusCode)) {
                int retries = adLoader.retryCount.incrementAndGet(); if (retries < adLoader.maxRetries.get()) {
                    adLoader.load(preload);
                    // Skips the reset at the end, so the count carries into the next attempt.
                    return;
                }
            }

            // Only non-HTTP errors and statuses of 400 or more are reported; onError runs in every
            // case.
            if (e == null || e.statusCode >= 400) {
                EventReporter.apply(23, adLoader.slotId, adLoader.traceId, adLoader.traceId);
            }
            adLoader.callbacks.onError(error);
        }
        else {
            EventReporter.apply(22, adLoader.slotId, adLoader.traceId, response.requestId);
            callback = (result, cacheError) -> onCacheResult(response, true, (Boolean) result, cacheError);
            {
                // A positive count only replaces the count of a slot that is already registered,
                // and the change is made and persisted under the registry lock. Otherwise the slot
                // goes back to its default count.
                if (response.cacheCount() > 0) {
                    SlotCacheRegistry registry = SlotCacheRegistry.getInstance();
                    AdSlot2 slot = adLoader.slot;
                    int cacheCount = response.cacheCount();
                    synchronized (registry) {
                        if (registry.entries.get(slot.getKey()) != null) {
                            ((SlotCacheEntry) registry.entries.get(slot.getKey())).setCacheCount(cacheCount);
                            registry.persist();
                        }
                    }
                } else {
                    SlotCacheRegistry registry = SlotCacheRegistry.getInstance();
                    AdSlot2 slot = adLoader.slot;
                    registry.setCacheCount(slot, slot.defaultCacheCount);
                }
            }
            {
                // cache the video resource
                if (response.hasVideo()) {
                    ResourceCache.cacheManager.cacheVideo(response.getVideoUrl(), response.getExpiration(), false, null);
                }
            }
            {
                CacheManager cacheManager;
                if (preload) {
                    cacheManager = ResourceCache.cacheManager;
                    cacheManager.preload(response.getPreloads(), response.getExpiration(), callback);
                } else {
                    cacheManager = ResourceCache.cacheManager;
                    cacheManager.cacheAll(response.getPreloads(), response.getExpiration());

                    // Outside preload mode, success is reported as soon as cacheAll returns.
                    callback.onResponse(Boolean.TRUE, null);

                }
                {
                    try {
                        String[] urls = response.getHtmlCacheUrls();
                        if (urls.length > 0) {
                            // 7 × 24 × 3600 × 1000 = 604,800,000 ms, one week. A failure here is
                            // only logged and does not touch the load outcome.
                            cacheManager.cacheAll(urls, 7L * 24 * 3600 * 1000);
                        }
                    } catch (Exception e) {
                        Logging.e("adtalos_cache", () -> "cache html fail", e);
                    }
                }
            }
        }
        // Reached after a final error or after success, so the next load counts retries from zero.
        adLoader.retryCount.set(0);
    }
}
