package com.elvazo.ltsdk.core.load.slot;

/**
 * 广告位配置：媒体侧广告位 id、请求尺寸、数量与广告类型。加载器在请求前写入广告类型，
 * 分发时每个渠道得到一份带渠道标签与渠道广告位 id 的副本。
 */
public final class LTAdSlot {

    private final Builder builder;

    private LTAdSlot(Builder builder) {
        this.builder = builder;
    }

    public Builder getBuilder() {
        return builder;
    }

    /**
     * A copy for one channel: same ad id, size, count and type, plus the channel tag and the
     * channel's own ad id.
     */
    public LTAdSlot copyForChannel(String tag, String mediaNetworkAdId) {
        Builder b = new Builder()
                .setAdId(builder.adId)
                .setRequestAdSize(builder.width, builder.height)
                .setAdCount(builder.adCount)
                .setAdType(builder.adType);
        b.tag = tag;
        b.mediaNetworkAdId = mediaNetworkAdId;
        return b.build();
    }

    public static class Builder {
        private String adId;
        private int width;
        private int height;
        private int adCount = 1;
        private int adType;
        private String tag;
        private String mediaNetworkAdId;

        public Builder() {
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public Builder setRequestAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public String getAdId() {
            return adId;
        }

        public int getAdType() {
            return adType;
        }

        /** The channel this copy of the slot was made for; null on the caller's slot. */
        public String getTag() {
            return tag;
        }

        /** The channel's own ad id for this slot; null on the caller's slot. */
        public String getMediaNetworkAdId() {
            return mediaNetworkAdId;
        }

        public LTAdSlot build() {
            return new LTAdSlot(this);
        }
    }
}
