// Stand-in for the XY ad SDK public API (com.xy.sdk): VideoController (only its Metadata).
package com.xy.sdk;

public class VideoController {
    public static class Metadata {
    }
}
