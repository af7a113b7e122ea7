// Stand-in for the PTG ad SDK (com.torvalia.adsdk): AdSlot, one load request.
package com.torvalia.adsdk.lib.model;

public class AdSlot {
    String ptgSlotId;
    boolean selfRender;
    AdLoadType adLoadType = AdLoadType.UNKNOWN;

    public String getPtgSlotId() { return ptgSlotId; }

    public boolean isSelfRender() { return selfRender; }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setPtgSlotId(String id) { slot.ptgSlotId = id; return this; }

        public Builder setSelfRender(boolean selfRender) { slot.selfRender = selfRender; return this; }

        public Builder setAdLoadType(AdLoadType type) { slot.adLoadType = type; return this; }

        public AdSlot build() { return slot; }
    }
}
