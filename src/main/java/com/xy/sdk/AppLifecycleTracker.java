/*
 * Tracks whether the app's activities are in the foreground or background for the main process,
 * and reports each change to registered listeners on the UI thread. ensureRegistered attaches the
 * singleton to the Application once. After that, onActivityStarted adds the activity to the
 * started set and switches to FOREGROUND at once. When onActivityStopped leaves the set empty, it
 * posts a delayed check that moves to BACKGROUND only if no activity has started in the meantime.
 * updateState ignores repeated states, so listeners see each transition once.
 */
package com.xy.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.xy.sdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Process-wide singleton; ensureRegistered and removeListener both work on this instance.
     */
    public static final AppLifecycleTracker instance = new AppLifecycleTracker();
    /**
     * Grace period after the last stop. A start within 700 ms cancels the pending check, so moving
     * from one activity to the next never reports BACKGROUND.
     */
    private static final long BACKGROUND_CHECK_DELAY_MS = 700L;
    /**
     * Activities between their start and stop callbacks; the set is updated from the lifecycle
     * callbacks.
     */
    public final HashSet<Activity> activities = new HashSet<>();
    /**
     * Listener removal is posted to the UI thread, and notifyListeners reads a copy of the set
     * there.
     */
    public final HashSet<AppStateListener> listeners = new HashSet<>();
    /**
     * Runs on the main handler after the delay. It checks the set again because an activity may
     * have started since the check was scheduled.
     */
    public final Runnable backgroundCheck = () -> {
        if (activities.isEmpty()) {
            updateState(AppState.BACKGROUND);
        }
    };
    /**
     * Ensures callbacks are added at most once. It is reset to false if registration throws, so a
     * later call can retry.
     */
    public final AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * Starts as UNKNOWN, so the first start or background check always counts as a change.
     */
    public volatile AppState state = AppState.UNKNOWN;

    /**
     * Registers only when the application context is an Application and the process is the main
     * one. A null context or any other process returns with no effect, and exceptions are logged,
     * not thrown.
     */
    public static void ensureRegistered(Context context) {
        try {
            if (context == null) {
                return;
            }

            Context applicationContext = context.getApplicationContext();
            if (!(applicationContext instanceof Application) || !ThreadUtils.isMainProcess(applicationContext)) {
                return;
            }

            instance.register((Application) applicationContext);
        } catch (Exception e) {
            Logging.loge("xy_lifecycle", () -> "ensureRegistered failed", e);
        }
    }

    /**
     * Posts the call to the UI thread and catches listener exceptions, so one failing listener
     * does not stop delivery to the others.
     */
    public static void notifyListener(AppStateListener listener, AppState state) {
        ThreadUtils.runOnUIThread(() -> {
            try {
                listener.onStateChanged(state);
            } catch (Exception e) {
                Logging.e("xy_lifecycle", () -> "app lifecycle listener failed", e);
            }
        });
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Cancels any pending background check. For example, if A stops and B starts within 700
        // ms, the state stays FOREGROUND.
        ThreadUtils.mainHandler.removeCallbacks(backgroundCheck);
        activities.add(activity);
        updateState(AppState.FOREGROUND);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // removed is false for an activity that was never tracked; it is only used in the log.
        boolean removed = activities.remove(activity);
        if (activities.isEmpty()) {
            // Removing the callback first keeps a single pending check, so repeated stops restart
            // the 700 ms window instead of stacking checks.
            ThreadUtils.mainHandler.removeCallbacks(backgroundCheck);
            ThreadUtils.mainHandler.postDelayed(backgroundCheck, BACKGROUND_CHECK_DELAY_MS);
            Logging.dDebug("xy_lifecycle", () -> "schedule app background check: tracked=" + removed + ", delayMs=" + BACKGROUND_CHECK_DELAY_MS + ", " + activity);
        }
    }

    public static void removeListener(AppStateListener listener) {
        if (listener == null) {
            return;
        }

        ThreadUtils.runOnUIThread(() -> instance.listeners.remove(listener));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    /**
     * Returns without notifying when the state is unchanged; otherwise it stores the new value and
     * then notifies.
     */
    public final void updateState(AppState newState) {
        if (state == newState) {
            return;
        }

        AppState old = state;
        state = newState;
        Logging.dDebug("xy_lifecycle", () -> "app lifecycle state changed: " + old + " -> " + newState);
        notifyListeners(state);
    }

    public final void notifyListeners(AppState state) {
        ThreadUtils.runOnUIThread(() -> {
            // Copying the set lets listeners be added or removed during the loop without a
            // ConcurrentModificationException.
            ArrayList<AppStateListener> callbacks = new ArrayList<>(listeners);
            for (AppStateListener listener : callbacks) {
                notifyListener(listener, state);
            }
        });
    }

    public final void register(Application application) {
        // Only the first caller that flips the flag from false to true goes on to register, even
        // when calls race.
        if (!registered.compareAndSet(false, true)) {
            return;
        }

        try {
            application.registerActivityLifecycleCallbacks(this);
        } catch (Exception e) {
            registered.set(false);
            Logging.loge("xy_lifecycle", () -> "register activity lifecycle callbacks failed", e);
        }
    }
}
