// Stand-in for the LTMBZL (AIBIAI) ad network SDK: init config.
package com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg;

public final class LTMBZLConfig {
    private final String appId;
    private final boolean limitPersonalAds;
    private final LTMBZLCustomController customController;

    private LTMBZLConfig(Builder b) {
        this.appId = b.appId;
        this.limitPersonalAds = b.limitPersonalAds;
        this.customController = b.customController;
    }

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        private String appId;
        private boolean limitPersonalAds;
        private LTMBZLCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder limitPersonalAds(boolean limit) {
            this.limitPersonalAds = limit;
            return this;
        }

        public Builder customController(LTMBZLCustomController controller) {
            this.customController = controller;
            return this;
        }

        public LTMBZLConfig build() {
            return new LTMBZLConfig(this);
        }
    }
}
