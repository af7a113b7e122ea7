// Stand-in for the MobTech ad SDK (com.mob.ad): AdParam, one load request (slot id).
package com.mob.ad;

public class AdParam {
    private final String slotId;

    private AdParam(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public static class Builder {
        private final String slotId;

        public Builder(String slotId) {
            this.slotId = slotId;
        }

        public AdParam build() {
            return new AdParam(slotId);
        }
    }
}
