// Stand-in for the XY ad SDK public API (com.xy.sdk): EventReporter. Events are kept in memory (nothing is sent).
package com.xy.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventReporter {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private EventReporter() {
    }

    public static void apply(int event, String adUnitId, String eventId, String requestId) {
        EVENTS.add(event + " " + adUnitId + " " + eventId + " " + requestId);
    }
}
