// Stand-in for the XY ad SDK public API (com.xy.sdk): VideoController (only its Metadata).
package com.xy.sdk;

public class VideoController {
    public static class Metadata {
        private final double duration;

        public Metadata(double duration) {
            this.duration = duration;
        }

        public double getDuration() {
            return duration;
        }
    }
}
