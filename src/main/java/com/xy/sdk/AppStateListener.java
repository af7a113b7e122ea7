/*
 * Callback for state changes, delivered on the UI thread by AppLifecycleTracker.
 */
package com.xy.sdk;

public interface AppStateListener {

    void onStateChanged(AppState state);
}
