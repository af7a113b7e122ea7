package com.elvazo.ltsdk.core.by.basic.itf;

/**
 * A callback without arguments.
 */
public interface BYBaseCallBack {
    void call();
}
