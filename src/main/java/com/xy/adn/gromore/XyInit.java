/*
 * Starts the ad network SDK when the mediation layer initializes this custom network, and reports
 * the network's version on request.
 */
package com.xy.adn.gromore;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;
import com.xy.sdk.EventReporter;
import com.xy.sdk.SDK;
import com.xy.sdk.SDKInitHelper;

import java.util.Map;
import java.util.UUID;

public class XyInit extends MediationCustomInitLoader {
    @Override
    public String getNetworkSdkVersion() {
        return SDK.getVersion();
    }

    @Override
    public void initializeADN(Context context, MediationCustomInitConfig config, Map<String, Object> config2) {
        // Platform name and host version are written on every call, before the isInit check, so
        // they are set even when initialization already happened.
        SDK.ADN_PLATFORM = "gromore";
        SDK.ADN_VERSION = TTAdSdk.getAdManager().getSDKVersion();

        if (!isInit()) {
            EventReporter.commit(430, UUID.randomUUID().toString());

            String appId = config.getAppId();
            String appKey = config.getAppKey();
            SDK.Configuration initConfiguration = new SDK.Configuration(appId, appKey);
            // When an earlier init succeeded, its acquired settings are copied onto the new
            // configuration before init is called.
            if (SDKInitHelper.hasSuccessfulInitConfig()) {
                SDKInitHelper.copyLastInitAcquireConfigTo(initConfiguration);
            }

            SDK.init(context, initConfiguration, new SDK.InitListener() {
                @Override
                public void onInitSuccess() {
                    // Init success reaches the mediation layer only from this callback.
                    callInitSuccess();
                }

                @Override
                public void onInitFailed(Exception e) {
                }
            });
        }
    }
}
