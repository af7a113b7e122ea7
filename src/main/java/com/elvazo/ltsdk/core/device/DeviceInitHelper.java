package com.elvazo.ltsdk.core.device;

import android.content.Context;

import com.elvazo.ltsdk.adapter.base.AdSdkChannel;
import com.elvazo.ltsdk.adapter.imp.adnetwork.base.SdkInitParams;
import com.elvazo.ltsdk.adapter.imp.ltmbzladapter.SdkInitAdapter;
import com.elvazo.ltsdk.core.LTAdSdk;
import com.elvazo.ltsdk.core.bean.response.Config;
import com.elvazo.ltsdk.interfaces.listener.SdkInitListener;
import com.elvazo.ltsdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Init after device setup: reads the app's ad config, starts the network SDKs it names, then
 * marks the SDK initialised. A network that fails to start only loses its own channel.
 */
public final class DeviceInitHelper {
    public static final int CODE_CONFIG = -3;

    private DeviceInitHelper() {
    }

    public static void init(Context context, int appId, SdkInitListener listener) {
        Config config;
        try {
            config = Config.load(context, appId);
        } catch (Exception e) {
            fail(listener, CODE_CONFIG, "config error: " + e.getMessage());
            return;
        }
        if (config == null) {
            fail(listener, CODE_CONFIG, "no ad config for appId " + appId);
            return;
        }
        Config.current = config;

        List<Config.SdkBean> networks = new ArrayList<>();
        for (Config.SdkBean sdk : config.getSdkList()) {
            if (sdk.getChannel() == AdSdkChannel.AIBIAI_SDK) {
                networks.add(sdk);
            } else {
                LogUtil.log("%s has no init adapter in this app", sdk.getChannel().getName());
            }
        }
        AtomicInteger left = new AtomicInteger(networks.size());
        if (networks.isEmpty()) {
            succeed(listener);
            return;
        }
        SdkInitParams.Callback done = (channel, success) -> {
            LogUtil.log("network %s started: %s", channel.getName(), success);
            if (left.decrementAndGet() == 0) succeed(listener);
        };
        for (Config.SdkBean sdk : networks) {
            new SdkInitAdapter().init(context, sdk.getAppId(), sdk.getAppName(), new SdkInitParams(sdk.getChannel(), done));
        }
    }

    private static void succeed(SdkInitListener listener) {
        LTAdSdk.initSuccess = true;
        if (listener != null) listener.onSdkInitSuccess();
    }

    private static void fail(SdkInitListener listener, int code, String message) {
        LogUtil.log("init fail code=%s, msg=%s", code, message);
        if (listener != null) listener.onSdkInitFailed(code, message);
    }
}
