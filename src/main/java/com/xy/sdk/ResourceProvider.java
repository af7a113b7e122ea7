package com.xy.sdk;

import androidx.annotation.NonNull;

import com.xy.sdk.template.layer.Layer;
import com.xy.sdk.template.model.DataCallback;

/**
 * Provides external resources to the template engine.
 * A registry-based provider for external data-dependent properties:
 * 1. Business layer registers requirements: `registerCallback(layer, path, callback)`.
 * 2. The path is resolved:
 *    - Memory cache or cached local copy, if present.
 *    - Local path -> file loading.
 *    - URL (starting with http) -> remote loading.
 * 3. The callback is notified through the started load.
 */
public interface ResourceProvider {

    /**
     * Registers a requirement for external data and initiates resolving.
     * If a requirement with the same key is already registered, it will be cancelled.
     *
     * @param key      The layer to associate with the callback.
     * @param dataPath The URL or local path of the required resource.
     * @param callback The callback to be invoked when data is available.
     */
    void registerCallback(@NonNull() final Layer key, @NonNull() final String dataPath, @NonNull() final DataCallback callback);

    /**
     * Unregisters the requirement associated with the given key.
     * A pending load for it is cancelled.
     *
     * @param key The key provided during registration.
     */
    void unregisterCallback(@NonNull() final Layer key);
}
