// Stand-in for the XY ad SDK public API (com.xy.sdk): EventReporter. Nothing is sent.
package com.xy.sdk;

public final class EventReporter {
    private EventReporter() {
    }

    public static void apply(int event, String adUnitId, String eventId, String requestId) {
    }
}
