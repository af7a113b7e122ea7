// Stand-in for the XY ad SDK public API (com.xy.sdk): Listener, an ad's load and show events.
package com.xy.sdk;

public interface Listener {
    default void onLoaded() { }

    default void onFailedToLoad(Exception e) { }

    default void onRendered() { }

    default void onShown() { }

    default void onClicked() { }

    default void onClosed() { }

    default void onLeftApplication() { }
}
