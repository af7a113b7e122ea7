package com.xy.sdk.cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache {

    /**
     * Access order is used, so iteration starts at the least recently used entry, which trimToSize
     * evicts first.
     */
    public final LinkedHashMap<Object, SizedValue> map = new LinkedHashMap<>(100, 0.75f, true);
    public final long maxSize;
    public long size;

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * 返回该项的大小，而不是值
     */
    public int sizeOf(Object value) {
        return 1;
    }

    public synchronized Object put(Object key, Object value) {
        int size = sizeOf(value);
        // Items at or above maxSize are reported to entryRemoved and never stored. Any value
        // already under the key stays.
        if ((long) size >= maxSize) {
            // too big entries are not stored
            entryRemoved(key, value);
            return null;
        }
        // The new size is added first, and a replaced value's size is subtracted. entryRemoved is
        // called only when the old value is not equal to the new one.
        this.size += size;
        SizedValue oldValue = this.map.put(key, new SizedValue(value, size));
        if (oldValue != null) {
            this.size -= oldValue.size;
            if (!oldValue.value.equals(value)) {  // if the value was replaced
                entryRemoved(key, oldValue.value);
            }
        }
        trimToSize(maxSize);
        return oldValue == null ? null : oldValue.value;
    }

    public void entryRemoved(Object key, Object oldValue) {
        // NOOP - default implementation
    }

    /**
     * Removes the eldest entries until the total of remaining entries is at or
     * below the requested size.
     *
     * @param maxSize the maximum size of the cache before returning. May be -1
     *                to evict even 0-sized elements.
     */
    public synchronized void trimToSize(long maxSize) {
        while (size > maxSize) {
            // from eldest to youngest..
            Iterator<Map.Entry<Object, SizedValue>> iterator = this.map.entrySet().iterator();
            if (!iterator.hasNext()) {
                break;  // the map is empty...
            }
            Map.Entry<Object, SizedValue> entry = iterator.next();
            SizedValue value = entry.getValue();
            // Null values are dropped without changing size.
            if (value == null) {
                iterator.remove();  // remove null value from the map..
                continue;
            }
            this.size -= value.size;
            Object key = entry.getKey();
            iterator.remove();
            entryRemoved(key, value.value);
        }
    }


}
