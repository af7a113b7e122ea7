/*
 * Starts the network SDK each time tryStartInit allows an init call: it stores the context and app
 * id, builds a config with personalized ads not limited and a CustomController, and calls
 * AdSdk.init and then AdSdk.start. The start result comes back through InitCallback to
 * callInitSuccess or callInitFail. Any exception while building or starting also ends in
 * callInitFail, and when tryStartInit returns false nothing is stored or started.
 */
package com.elvazo.ltsdk.adapter.imp.ltmbzladapter;

import android.content.Context;

import com.elvazo.ltsdk.adapter.imp.adnetwork.BaseSdkAdapter;
import com.elvazo.ltsdk.adapter.imp.adnetwork.base.SdkInitParams;
import com.elvazo.ltsdk.core.zl.adsdk.AdSdk;
import com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg.LTMBZLConfig;

/**
 * {@link BaseSdkAdapter} 初始化适配器的中转类，实现 {@link #init(Context, String, String, SdkInitParams)} 方法
 */
public final class SdkInitAdapter extends BaseSdkAdapter {

    public Context context;
    public String appId;

    @Override
    public void init(Context context, String appId, String appName, SdkInitParams params) {
        if (!tryStartInit(params)) {
            return;
        }
        this.context = context;
        this.appId = appId;

        try {
            CustomController controller = new CustomController();
            LTMBZLConfig config = new LTMBZLConfig.Builder()
                    .appId(this.appId)
                    .limitPersonalAds(false)
                    .customController(controller)
                    .build();
            AdSdk.init(this.context, config);
            AdSdk.start(new InitCallback(this));
        } catch (Exception e) {
            callInitFail();
        }
    }
}
