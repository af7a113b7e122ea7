/*
 * Lifecycle states; UNKNOWN holds until the tracker sees its first transition.
 */
package com.xy.sdk;

public enum AppState {
    UNKNOWN,
    FOREGROUND,
    BACKGROUND
}
