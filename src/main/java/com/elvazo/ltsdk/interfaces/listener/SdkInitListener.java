package com.elvazo.ltsdk.interfaces.listener;

/**
 * SDK 初始化结果
 */
public interface SdkInitListener {

    void onSdkInitFailed(int code, String msg);

    void onSdkInitSuccess();
}
