package com.xy.sdk;

/**
 * 字符串容器。
 */
public final class StringHolder {
    /**
     * Set once in the constructor; null is accepted.
     */
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
