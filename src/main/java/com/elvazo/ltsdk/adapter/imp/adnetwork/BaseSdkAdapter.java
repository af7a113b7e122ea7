package com.elvazo.ltsdk.adapter.imp.adnetwork;

import android.content.Context;

import com.elvazo.ltsdk.adapter.base.AdSdkChannel;
import com.elvazo.ltsdk.adapter.imp.adnetwork.base.SdkInitParams;
import com.elvazo.ltsdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts one network SDK. A network is started once per process: while it starts or after it
 * started, {@link #tryStartInit} refuses (a caller that meets a running start hears its result);
 * after a failure it may be tried again.
 */
public abstract class BaseSdkAdapter {
    private static final int STARTING = 1;
    private static final int STARTED = 2;
    private static final Map<AdSdkChannel, Integer> STATES = new HashMap<>();
    private static final Map<AdSdkChannel, List<SdkInitParams>> WAITING = new HashMap<>();

    private SdkInitParams params;

    public abstract void init(Context context, String appId, String appName, SdkInitParams params);

    public boolean tryStartInit(SdkInitParams params) {
        if (params == null) return false;
        Integer before;
        synchronized (STATES) {
            before = STATES.get(params.channel);
            if (before == null) {
                this.params = params;
                STATES.put(params.channel, STARTING);
                return true;
            }
            if (before == STARTING) {
                WAITING.computeIfAbsent(params.channel, c -> new ArrayList<>()).add(params);
            }
        }
        LogUtil.log("%s init skipped, state=%s", params.channel.getName(), before);
        if (before == STARTED && params.callback != null) params.callback.onInitResult(params.channel, true);
        return false;
    }

    public void callInitSuccess() {
        finish(true);
    }

    public void callInitFail() {
        finish(false);
    }

    private void finish(boolean success) {
        List<SdkInitParams> told = new ArrayList<>();
        told.add(params);
        synchronized (STATES) {
            if (success) {
                STATES.put(params.channel, STARTED);
            } else {
                STATES.remove(params.channel);
            }
            List<SdkInitParams> waiting = WAITING.remove(params.channel);
            if (waiting != null) told.addAll(waiting);
        }
        LogUtil.log("%s init %s", params.channel.getName(), success ? "success" : "fail");
        for (SdkInitParams p : told) {
            if (p.callback != null) p.callback.onInitResult(p.channel, success);
        }
    }
}
