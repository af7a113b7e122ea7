package com.xy.sdk.gesture;

/**
 * Callback for gesture detection events.
 */
public interface GestureCallback {
}
