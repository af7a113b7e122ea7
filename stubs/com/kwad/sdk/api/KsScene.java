// Stand-in for the Kuaishou (KS) ad SDK: KsScene, one load request (position id, size, count).
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.NativeAdExtraData;

public class KsScene {
    final long posId;
    int width;
    int height;
    int adNum = 1;
    NativeAdExtraData extraData;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) { scene = new KsScene(posId); }

        public Builder width(int width) { scene.width = width; return this; }

        public Builder height(int height) { scene.height = height; return this; }

        public Builder adNum(int adNum) { scene.adNum = adNum; return this; }

        public Builder setNativeAdExtraData(NativeAdExtraData data) { scene.extraData = data; return this; }

        public KsScene build() { return scene; }
    }
}
