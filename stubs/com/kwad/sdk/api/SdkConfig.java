// Stand-in for the Kuaishou (KS) ad SDK: SdkConfig, what KsAdSDK.init takes.
package com.kwad.sdk.api;

public class SdkConfig {
    String appId;
    String appName;
    KsCustomController controller;
    KsInitCallback startCallback;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }

        public Builder appName(String appName) { config.appName = appName; return this; }

        public Builder customController(KsCustomController c) { config.controller = c; return this; }

        public Builder setStartCallback(KsInitCallback cb) { config.startCallback = cb; return this; }

        public SdkConfig build() { return config; }
    }
}
