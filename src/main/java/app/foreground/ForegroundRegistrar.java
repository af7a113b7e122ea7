package app.foreground;

import android.app.Application;

/**
 * Single entry point for registering foreground/background listeners.
 */
public abstract class ForegroundRegistrar {

    /**
     * Register the app's lifecycle listener.
     */
    public static void register(Application app, ForegroundListener listener) {
        // Runs init first, so requireInstance cannot throw here.
        ForegroundTracker.init(app);
        ForegroundTracker.requireInstance().addListener(listener);
    }

}
