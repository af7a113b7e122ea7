/*
 * Keeps one CacheEntry per slot key in memory and saves each slot's configuration, encrypted, to
 * private SharedPreferences so the entries can be rebuilt. getInstance opens the preferences on
 * the first call that has an SDK context and restores entries from them at once; before that,
 * persist and restore do nothing. getResponse creates entries for new slots, updateCount changes
 * an existing entry and then persists all of them, and flushSlot refreshes one on an IO thread.
 */
package com.xy.sdk.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.xy.sdk.Response;
import com.xy.sdk.SDK;
import com.xy.sdk.slot.AdSlot2;
import com.xy.sdk.slot.SlotRegistry;
import com.xy.sdk.utils.Preferences;
import com.xy.sdk.utils.ThreadUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-slot cache entries, persisted encrypted in the "token_queue" preferences.
 */
public final class TokenQueueCache {
    public static final TokenQueueCache instance = new TokenQueueCache();
    public static SharedPreferences prefs;
    public final ConcurrentHashMap<String, CacheEntry> entries = new ConcurrentHashMap<>();
    public final CacheListener listener = new CacheListener(this);


    public static TokenQueueCache getInstance() {
        Context context = SDK.getContext();
        synchronized (instance) {
            // A null context leaves prefs unset, so a later call can still initialize and restore.
            if (context == null || prefs != null) return instance;
            prefs = context.getApplicationContext().getSharedPreferences("token_queue", Context.MODE_PRIVATE);
            instance.restore();
        }
        return instance;
    }


    public synchronized Response getResponse(AdSlot2 slot) {
        if (entries.get(slot.getKey()) == null) {
            entries.put(slot.getKey(), new CacheEntry(slot, listener));
        }
        return entries.get(slot.getKey()).getResponse();
    }


    public synchronized void updateCount(AdSlot2 slot, int count) {
        if (entries.get(slot.getKey()) == null) {
            // Unknown slots are ignored and nothing is persisted.
            return;
        }
        entries.get(slot.getKey()).update(count);
        persist();
    }


    public synchronized void flushSlot(AdSlot2 slot) {
        ThreadUtils.runOnIO(() -> {
            // This lookup runs on the IO thread after the method returns, outside the instance
            // lock.
            CacheEntry entry = entries.get(slot.getKey());
            if (entry != null) entry.refresh();
        });
    }


    public synchronized void persist() {
        if (prefsMissing()) return;

        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, CacheEntry> entry : entries.entrySet()) {
            // Entries whose peek() is null are not written, and keys already saved are not
            // removed.
            if (entry.getValue() == null || entry.getValue().peek() == null) continue;

            editor.putString(Preferences.encrypt(entry.getKey()),
                    Preferences.encrypt(entry.getValue().config.toString()));
        }
        editor.apply();
    }


    public synchronized void restore() {
        if (prefsMissing()) return;
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Only stored values are used; each decrypts to a slot configuration, and values that
            // do not parse are skipped.
            String slotId = Preferences.decrypt((String) entry.getValue());
            if (SlotRegistry.parse(slotId) == null) continue;
            SlotRegistry config = SlotRegistry.parse(slotId);
            AdSlot2 slot = new AdSlot2(config);
            CacheEntry value = new CacheEntry(slot, listener);
            entries.put(slot.getKey(), value);
        }
    }

    private boolean prefsMissing() {
        return prefs == null;
    }

}
