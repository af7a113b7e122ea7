/*
 * Holds CacheItems in memory up to 50 MB in total, attaching each item's file contents before it
 * is stored. putAsync drops items declared over 5 MB and passes the rest to an IO thread. There,
 * loadFileAndPut reads the file and stores the item through LruCache.put under the cache lock,
 * where sizeOf charges the item's size and trimToSize evicts the eldest items past the limit.
 * Stores and trimming evictions are logged through describe.
 */
package com.xy.sdk.cache;

import com.xy.sdk.Logging;
import com.xy.sdk.utils.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Locale;

/**
 * Size-bounded cache of {@link CacheItem}s. Items backed by a local file are read into memory before they are stored.
 */
public final class LruResultCache extends LruCache {

    /**
     * Items larger than this, 5,242,880 bytes, are dropped before any file is read.
     */
    private static final int POST_SIZE_MAX = 5 * 1024 * 1024;   // 5M post size max
    /**
     * Nonzero only while trimToSize runs; entryRemoved uses it to log trimming evictions and not
     * removals made directly by put.
     */
    public int trim;

    public LruResultCache() {
        super(50 * 1024 * 1024);  // 50 M cache max
    }

    public String describe(String what, int size, long total, String key) {
        StringBuilder sb = new StringBuilder();

        sb.append("LRUResultCache ").append(what).append(", ");
        // Sizes print in MB with two decimals, e.g. 5,242,880 gives "5.00M"; zero or below gives
        // "0M".
        sb.append("size=").append(size <= 0 ? "0M" : String.format(Locale.US, "%.2fM", size / 1048576.0)).append(", ");
        sb.append("totalSize=").append(total <= 0 ? "0M" : String.format(Locale.US, "%.2fM", total / 1048576.0)).append(", ");
        boolean contains;
        synchronized (this) {
            contains = map.containsKey(key);
        }
        sb.append("contains=").append(contains).append(", ");
        sb.append("key=").append(key);

        return sb.toString();
    }

    @Override
    public int sizeOf(Object value) {
        return Math.max(0, ((CacheItem) value).size);
    }

    // Direct puts are not supported; items are stored through putAsync.
    @Override
    public Object put(Object key, Object value) {
        throw null;
    }

    @Override
    public void entryRemoved(Object key, Object oldValue) {
        String responseToken = (String) key;
        CacheItem cacheEntry = (CacheItem) oldValue;
        if (trim > 0) {
            logCacheState("trim", Math.max(0, cacheEntry.size), responseToken);
        }
    }

    public void logCacheState(String what, int size, String key) {
        long total;
        synchronized (this) {
            total = this.size;
        }
        Logging.dDebug("demoads_cache", () -> describe(what, size, total, key));
    }

    @Override
    public synchronized void trimToSize(long maxSize) {
        // The finally block lowers the counter again even if an entryRemoved call throws.
        trim++;
        try {
            super.trimToSize(maxSize);
        } finally {
            trim--;
        }
    }

    public synchronized void putAsync(CacheItem entry, String key) {
        // Items with size zero or below pass here and are checked against the file length later.
        if (entry.size > POST_SIZE_MAX) return;
        ThreadUtils.runOnIO(() -> loadFileAndPut(entry, key));
    }

    public void loadFileAndPut(CacheItem entry, String key) {
        String file = entry.filePath != null && !entry.filePath.isEmpty() ? entry.filePath : entry.uri;
        if (file != null && !file.isEmpty()) {
            if (file.startsWith("file://")) file = file.substring("file://".length());
            if (!file.isEmpty()) {
                byte[] fileBytes = null;
                try {
                    File fileHandle = new File(file);
                    if (fileHandle.exists() && fileHandle.length() > 0) {
                        long length = fileHandle.length();
                        // With no declared size, a file over 5 MB ends the call without storing
                        // the item.
                        if (entry.size <= 0 && length > POST_SIZE_MAX) return;
                        if (length <= Integer.MAX_VALUE) {
                            byte[] buffer = new byte[(int) length];
                            FileInputStream fis;
                            fis = new FileInputStream(fileHandle);
                            int pos = 0;
                            try {
                                int read;
                                // read may return fewer bytes than asked, so the loop fills from
                                // pos until the buffer is full or the stream ends; a short read
                                // leaves fileBytes null.
                                while (pos < buffer.length && (read = fis.read(buffer, pos, buffer.length - pos)) > 0) {
                                    pos += read;
                                }
                            } finally {
                                fis.close();
                            }
                            if (pos == buffer.length) fileBytes = buffer;
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }
                if (fileBytes != null && fileBytes.length > 0) {
                    entry.bytes = fileBytes;
                    // A declared size is kept; only a missing one is taken from the bytes read.
                    if (entry.size <= 0) {
                        entry.size = Math.min(fileBytes.length, Integer.MAX_VALUE);
                    }
                }
            }
        }
        // The item is stored even when no file could be read; only a file over the limit with no
        // size set returns above without storing.
        synchronized (this) {
            // Logged before super.put, so the total shown is the one before this store.
            logCacheState("put", Math.max(0, entry.size), key);
            // super.put replaces any item under the same key, skips an item of 50 MB or more, then
            // trims the eldest items until the total is at most 50 MB.
            super.put(key, entry);
        }
    }

}
