// Stand-in for GroMore MediationAdSlot: mediation options of a load (bid notices).
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationAdSlot {
    private boolean bidNotify;

    public static class Builder {
        private final MediationAdSlot slot = new MediationAdSlot();

        public Builder setBidNotify(boolean bidNotify) {
            slot.bidNotify = bidNotify;
            return this;
        }

        public MediationAdSlot build() {
            return slot;
        }
    }
}
