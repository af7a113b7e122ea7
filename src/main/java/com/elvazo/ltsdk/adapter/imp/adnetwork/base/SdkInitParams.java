package com.elvazo.ltsdk.adapter.imp.adnetwork.base;

import com.elvazo.ltsdk.adapter.base.AdSdkChannel;

/**
 * One network init request: the channel and who hears the result.
 */
public final class SdkInitParams {
    public interface Callback {
        void onInitResult(AdSdkChannel channel, boolean success);
    }

    public final AdSdkChannel channel;
    public final Callback callback;

    public SdkInitParams(AdSdkChannel channel, Callback callback) {
        this.channel = channel;
        this.callback = callback;
    }
}
