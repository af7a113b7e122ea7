// Stand-in for the Kuaishou (KS) ad SDK: KsVideoPlayConfig (sound on/off).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private boolean videoSoundEnable = true;

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) { config.videoSoundEnable = enable; return this; }

        public KsVideoPlayConfig build() { return config; }
    }
}
