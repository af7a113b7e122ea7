// Stand-in for the LTMBZL (AIBIAI) ad network SDK: one ad request (code id, size, count, mute).
package com.elvazo.ltsdk.core.zl.adsdk.ltmbzlcfg;

public final class AdCode {
    private final String codeId;
    private final int width;
    private final int height;
    private final int adCount;
    private final boolean mute;

    private AdCode(Builder b) {
        this.codeId = b.codeId;
        this.width = b.width;
        this.height = b.height;
        this.adCount = b.adCount;
        this.mute = b.mute;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getAdCount() {
        return adCount;
    }

    public static final class Builder {
        private String codeId;
        private int width;
        private int height;
        private int adCount = 1;
        private boolean mute;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setImgAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAdCount(int count) {
            this.adCount = count;
            return this;
        }

        public Builder setMute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public AdCode build() {
            return new AdCode(this);
        }
    }
}
