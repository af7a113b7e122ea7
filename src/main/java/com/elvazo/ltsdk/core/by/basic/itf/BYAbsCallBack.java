package com.elvazo.ltsdk.core.by.basic.itf;

/**
 * A callback with one argument.
 */
public interface BYAbsCallBack<T> {
    void invoke(T t);
}
