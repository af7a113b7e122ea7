package com.elvazo.ltsdk.core.device;

import android.content.Context;

import com.elvazo.ltsdk.dev.sm.oaid.IGetter;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.elvazo.ltsdk.utils.LogUtil;
import com.elvazo.ltsdk.utils.kv.sql.KeyValueStore;

import java.util.UUID;

/**
 * First init: once the OAID lookup has answered (with an id or not), gives the install its own
 * SDK device id and goes on with {@link DeviceInitHelper#init}.
 */
public final class DeviceInitCallback implements IGetter {
    private final Context context;
    private final int appId;
    private final SdkInitListener listener;

    public DeviceInitCallback(Context context, int appId, SdkInitListener listener) {
        this.context = context;
        this.appId = appId;
        this.listener = listener;
    }

    @Override
    public void onOAIDGetComplete(String oaid) {
        KeyValueStore.getInstance().put("oaid", oaid);
        next();
    }

    @Override
    public void onOAIDGetError(Exception error) {
        LogUtil.log("oaid unavailable: %s", error == null ? null : error.getMessage());
        next();
    }

    private void next() {
        KeyValueStore.getInstance().put(KeyValueStore.KEY_DEVICE_ID, UUID.randomUUID().toString());
        DeviceInitHelper.init(context, appId, listener);
    }
}
