/*
 * Relays the network SDK's start result to the SdkInitAdapter; onFail drops the code and message
 * and only calls callInitFail.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import com.elvazo.ltsdk.core.zl.adsdk.AdSdk;

public final class InitCallback implements AdSdk.Callback {

    public final SdkInitAdapter adapter;

    public InitCallback(SdkInitAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess() {
        adapter.callInitSuccess();
    }

    @Override
    public void onFail(int code, String message) {
        adapter.callInitFail();
    }
}
