// Stand-in for the polyunion (Yundong) ad SDK: InitSDKConfig.
package com.open.ad.polyunion.view;

import com.open.ad.polyunion.newedition.contract.DeniedUpDeviceInfo;

public class InitSDKConfig {
    String appId;
    String appName;
    int rewardVideoScreenDirection;
    boolean debug;
    DeniedUpDeviceInfo deniedUpDeviceInfo;
    OaidProvider oaidProvider;

    public interface OaidProvider {
        String getOaid();
    }

    public static class Builder {
        private final InitSDKConfig config = new InitSDKConfig();

        public Builder AppId(String appId) { config.appId = appId; return this; }

        public Builder appName(String appName) { config.appName = appName; return this; }

        public Builder RewardVideoScreenDirection(int direction) { config.rewardVideoScreenDirection = direction; return this; }

        public Builder debug(boolean debug) { config.debug = debug; return this; }

        public Builder setDeniedUpDeviceInfo(DeniedUpDeviceInfo info) { config.deniedUpDeviceInfo = info; return this; }

        public Builder setOaidProvider(OaidProvider provider) { config.oaidProvider = provider; return this; }

        public InitSDKConfig build() { return config; }
    }
}
