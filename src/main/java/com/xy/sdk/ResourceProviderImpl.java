package com.xy.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xy.sdk.cache.CacheManager;
import com.xy.sdk.cache.MemoryCache;
import com.xy.sdk.cache.ResourceCache;
import com.xy.sdk.template.EventReporterListener;
import com.xy.sdk.template.TemplateConfig;
import com.xy.sdk.template.layer.Layer;
import com.xy.sdk.template.model.DataCallback;
import com.xy.sdk.template.model.DataLoader;
import com.xy.sdk.template.model.LocalFileLoader;
import com.xy.sdk.template.model.MemoryCacheLoader;
import com.xy.sdk.template.model.UrlLoader;
import com.xy.sdk.utils.ThreadUtils;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implementation of registry-based resource resolving.
 * Lookup order: memory cache -> cached local path -> local path -> remote URL.
 */
public class ResourceProviderImpl implements ResourceProvider {

    // Using ConcurrentHashMap for thread-safe access
    public final ConcurrentHashMap<Layer, DataLoader> callbackJobs = new ConcurrentHashMap<>();
    // Identifies the latest start per key; a load whose token is no longer current is dropped.
    private final ConcurrentHashMap<Layer, Object> loadTokens = new ConcurrentHashMap<>();
    /**
     * Every event report casts this to TemplateConfig, so any other EventReporterListener makes
     * each load throw ClassCastException.
     */
    public final EventReporterListener templateContext;

    public ResourceProviderImpl(EventReporterListener template) {
        this.templateContext = template;
    }

    @Override
    public void registerCallback(
            @NonNull() final Layer key,
            @NonNull() final String dataPath,
            @NonNull() final DataCallback callback
    ) {
        // Unregister existing request with the same key if it exists.
        unregisterCallback(key);

        // The previous loader for this layer is already removed and cancelled here, so it is not
        // left running beside the new one.
        startLoad(key, dataPath, callback);
    }

    /**
     * Start loading the data
     */
    public final void startLoad(
            @NonNull() final Layer key,
            @NonNull() final String dataPath,
            @NonNull() final DataCallback callback
    ) {
        // [Reporter]: Event110: Start loading the data for request.
        TemplateConfig templateConfig = (TemplateConfig) templateContext;
        // Event 110 is sent for every start, whichever source ends up serving the path.
        EventReporter.apply(110, templateConfig.template.templateId, templateConfig.channelId, templateConfig.creativeId);
        final Object token = new Object();
        loadTokens.put(key, token);
        // Load on the IO thread, failing after 5000 ms.
        ThreadUtils.runOnIOWithTimeout(() -> {
            // Load data from path
            loadData(dataPath, key, callback, token);
        }, e -> {
            // Handle load failure
            reportLoadFailure(callback, e);
        }, 5000);
    }

    /**
     * Create a loader for the path, track it under the key and start it
     */
    public final void loadData(
            @NonNull() final String dataPath,
            @NonNull() final Layer key,
            @NonNull() final DataCallback callback
    ) {
        loadData(dataPath, key, callback, null);
    }

    /**
     * Create a loader for the path, track it under the key unless its start was superseded, and start it
     */
    private void loadData(
            @NonNull() final String dataPath,
            @NonNull() final Layer key,
            @NonNull() final DataCallback callback,
            @Nullable() final Object token
    ) {
        // A null loader (null or empty path) returns silently. The callback is never invoked and
        // nothing is tracked for the key.
        try {
            final DataLoader loader = createDataLoader(dataPath);
            if (loader == null) return;

            // Track the loader for cancellation unless its start was superseded or unregistered;
            // a loader it displaces is cancelled and released.
            final boolean stale;
            final DataLoader previous;
            synchronized (callbackJobs) {
                stale = token != null && loadTokens.get(key) != token;
                previous = stale ? null : callbackJobs.put(key, loader);
            }
            if (stale) {
                loader.cancel();
                ThreadUtils.runOnIO(loader::release);
                return;
            }
            if (previous != null && previous != loader) {
                previous.cancel();
                ThreadUtils.runOnIO(previous::release);
            }

            // The message is built lazily. Source codes are 1 remote, 2 disk cache and 3 memory
            // cache; any other code prints "null".
            Logging.dDebug("demo_DataProvider", () -> {
                final StringBuilder sb = new StringBuilder();
                sb.append("buildLoadData ");
                switch (loader.getDataSource()) {
                    case 1:
                        sb.append("REMOTE");
                        break;
                    case 2:
                        sb.append("DATA_DISK_CACHE");
                        break;
                    case 3:
                        sb.append("MEMORY_CACHE");
                        break;
                    default:
                        sb.append("null");
                }
                sb.append(", ");
                sb.append(dataPath);
                return sb.toString();
            });
            // Load the data
            loader.load(callback);

            // [Reporter]: Event111: Build a load data task of data path successfully in the data loader.
            TemplateConfig templateConfig = (TemplateConfig) templateContext;
            // Event 111 is sent once load(callback) returns, without waiting for the data to
            // arrive.
            EventReporter.apply(111, templateConfig.template.templateId, templateConfig.channelId, templateConfig.creativeId);
        } catch (URISyntaxException | MalformedURLException e) {
            // [Reporter]: Event112: Build a load data task of data path failed in the data loader.
            TemplateConfig templateConfig = (TemplateConfig) templateContext;
            // Only URI or URL construction errors land here. They share event 112 with the timeout
            // path and reach the callback wrapped with the path.
            EventReporter.apply(112, templateConfig.template.templateId, templateConfig.channelId, templateConfig.creativeId);
            // Log detailed error info
            Logging.e("demo_DataProvider", () -> LogFormat.concat("buildLoadData exception for path: ", dataPath), e);
            // Wrap into exception for callback
            callback.onFailure(new RuntimeException(LogFormat.concat("Failed to create DataFetcher for path: ", dataPath), e));
        }
    }

    /**
     * Report load failure event and invoke callback
     */
    public final void reportLoadFailure(@NonNull() final DataCallback callback, @NonNull() final Exception e) {
        // [Reporter]: Event112: Build a load data task of data path failed in the data loader.
        TemplateConfig templateConfig = (TemplateConfig) templateContext;
        // Event 112 is also used when building the loader fails, so the event alone does not tell
        // a timeout from a bad path.
        EventReporter.apply(112, templateConfig.template.templateId, templateConfig.channelId, templateConfig.creativeId);
        callback.onFailure(e);
    }

    /**
     * Create data loader based on the given data path
     */
    @Nullable()
    public final DataLoader createDataLoader(@Nullable() final String dataPath) throws MalformedURLException, URISyntaxException {
        if (dataPath == null || dataPath.isEmpty()) {
            return null;
        }

        // 1. Check memory cache
        final ResourceCache resourceCache = CacheManager.instance;
        final MemoryCache memoryCache = resourceCache.memoryCache;
        boolean inMemory;
        // The lookup is done under the memory cache's own lock. The lock is released before the
        // loader is created.
        synchronized (memoryCache) {
            inMemory = memoryCache.entries.containsKey(dataPath);
        }
        if (inMemory) {
            // [Reporter]: Event115: The data path is in memory cache, and create MemoryCache loader.
            TemplateConfig templateConfig = (TemplateConfig) templateContext;
            EventReporter.apply(115, templateConfig.template.templateId, templateConfig.channelId, templateConfig.creativeId);
            return new MemoryCacheLoader(dataPath);
        }

        // 2. Check prefetch cache (returns local URI if available)
        final String cachedPath = resourceCache.getCachedPath(dataPath);

        // A cached path counts only when it is not itself an http(s) URL. Otherwise lookup falls
        // through to the original path.
        if (cachedPath != null && !cachedPath.startsWith("http://") && !cachedPath.startsWith("https://")) {
            // [Reporter]: Event114: The data path is local path, and create local file loader.
            TemplateConfig templateConfig = (TemplateConfig) templateContext;
            EventReporter.apply(114, templateConfig.template.templateId, templateConfig.channelId, templateConfig.creativeId);
            return new LocalFileLoader(new URI(cachedPath));
        }

        // 3. Validate original path
        if (!dataPath.startsWith("http://") && !dataPath.startsWith("https://")) {
            // [Reporter]: Event114: The data path is local path, and create local file loader.
            TemplateConfig templateConfig = (TemplateConfig) templateContext;
            EventReporter.apply(114, templateConfig.template.templateId, templateConfig.channelId, templateConfig.creativeId);
            return new LocalFileLoader(new URI(dataPath));
        } else {
            // [Reporter]: Event113: The data path is remote URL, and create remote url loader.
            TemplateConfig templateConfig = (TemplateConfig) templateContext;
            EventReporter.apply(113, templateConfig.template.templateId, templateConfig.channelId, templateConfig.creativeId);
            return new UrlLoader(new URL(dataPath), 1000);
        }
    }

    /**
     * The loader is removed before cancelling, so a concurrent unregister for the same key cannot
     * cancel it twice.
     */
    @Override
    public void unregisterCallback(@NonNull() final Layer key) {
        // The fetcher is no longer needed, remove it from the map and get the reference.
        final DataLoader oldJob;
        synchronized (callbackJobs) {
            loadTokens.remove(key);
            oldJob = callbackJobs.remove(key);
        }
        // If the fetcher existed, cancel it.
        if (oldJob != null) {
            // Cancel right away, then release it on the IO thread.
            oldJob.cancel();
            // cancel() runs on the calling thread. Only release is deferred to the IO thread.
            ThreadUtils.runOnIO(oldJob::release);
        }
    }
}
