/*
 * Static slot for a shared ActivityTracker; it stays null until some code assigns it.
 */
package com.elvazo.ltsdk.core.lifecycle.imp;

/**
 * Holder pattern
 */
public abstract class ActivityTrackerHolder {
    public static ActivityTracker tracker;
}
