/*
 * Holds a cached value with the size charged for it when stored.
 */
package com.xy.sdk.cache;

public final class SizedValue {
    public final Object value;
    public final int size;
    public SizedValue(Object value, int size) {
        this.value = value;
        this.size = size;
    }
}
