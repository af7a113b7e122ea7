// Stand-in for the YouTui (Alliance SSP) ad SDK: SAAllianceAdInitParams (init options; b_2() starts a builder, s() builds).
package com.alliance.ssp.ad.api;

public class SAAllianceAdInitParams {
    public static Builder b_2() {
        return new Builder();
    }

    public static class Builder {
        private final SAAllianceAdInitParams params = new SAAllianceAdInitParams();

        public SAAllianceAdInitParams s() {
            return params;
        }
    }
}
