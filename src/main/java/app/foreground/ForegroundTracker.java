/*
 * Works out whether the app is in the foreground from activity lifecycle callbacks and notifies
 * registered listeners when that changes. A resume marks the app as foreground at once. A pause
 * only schedules a check 800 ms later, and that check reports background only if no resume came in
 * between. A single shared instance is created by init, which also registers it with the
 * Application; requireInstance fails until that has happened. Started-but-not-stopped activities
 * are kept in order so the most recent one can be inspected.
 */
package app.foreground;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import cn.garsano.android.weather.common.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "K.b";
    /**
     * foreground starts false, so the first resume after launch counts as a change; paused flips
     * on every pause and resume.
     */
    public boolean foreground = false, paused = true;
    /**
     * Created with no Looper argument, so it binds to the constructing thread's looper, and the
     * delayed check runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * A copy-on-write list lets listeners be added while a notification loop is iterating.
     */
    public List<ForegroundListener> listeners = new CopyOnWriteArrayList<ForegroundListener>();
    /**
     * One reused Runnable, so removeCallbacks with it cancels whichever check is pending.
     */
    public DelayedCheck checkTask = new DelayedCheck();
    public static ForegroundTracker instance;
    /**
     * Activities in start order; the last element is the most recently started one still not
     * stopped.
     */
    public ArrayList<Activity> activities = new ArrayList<>();

    /**
     * Creates the shared instance and registers it with the application once.
     */
    public static ForegroundTracker init(Application app) {
        // Callbacks are registered only on the call that creates the instance, so later calls just
        // return it.
        if (instance == null) {
            instance = getInstance();
            app.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public synchronized static ForegroundTracker getInstance() {
        if (instance == null) {
            instance = new ForegroundTracker();
        }
        return instance;
    }

    public static ForegroundTracker requireInstance() {
        if (instance == null) {
            throw new IllegalStateException("Foreground is " +
                    "not initialised - invoke " +
                    "at least once with parameterised init/get");
        }
        return instance;
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }


    /**
     * Returns the last started activity only when its class name matches one of the listed package
     * prefixes or the one name fragment; otherwise, or when none are started, it returns null.
     */
    public Activity getTopActivity() {
        if (activities.size() > 0) {
            Activity activity = activities.get(activities.size() - 1);
            String clsName = activity.getLocalClassName();

            if (clsName.startsWith("com.bytedance.sdk.openadsdk") || clsName.startsWith("com.byazt.")
                    || clsName.contains("TTFullScreenVideoActivity") || clsName.startsWith("com.beizi.ad")
                    || clsName.startsWith("com.tianmu.biz.activity") || clsName.startsWith("cn.jy.ad.sdk.activity")
                    || clsName.startsWith("com.anythink.basead.ui")
                    || clsName.startsWith("com.adgain.sdk.base.activity")
                    || clsName.startsWith("mobi.oneway.sd.core.runtime.proxy.activity")
                    || clsName.startsWith("com.kc.openset.sdk.apiad")
                    || clsName.startsWith("com.torvalia.ptgapi")
                    || clsName.startsWith("com.elvazo.ltsdk.gt.api"))
                return activity;
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String clsName = activity.getLocalClassName();
        LogUtil.log("ApplicationLifecycleListener", "onActivityCreated class=" + clsName);

        if (clsName.startsWith("com.kwad")) {

        } else if (clsName.startsWith("com.bytedance")) {

        } else if (clsName.startsWith("com.qq.e")) {


        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Example: moving from activity A to B pauses A, then B resumes within 800 ms and cancels
        // the check, so no callback fires. Pressing home leaves no resume, and after 800 ms the
        // check reports background.
        paused = true;
        if (checkTask != null) {
            // Drops the earlier pending check so only the latest pause is checked, with the latest
            // paused activity.
            handler.removeCallbacks(checkTask);
            checkTask.setActivity(activity);
        }
        handler.postDelayed(checkTask, 800);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        paused = false;
        // Listeners hear onForeground only on a background-to-foreground change, not on every
        // resume.
        boolean wasBackground = !foreground;
        foreground = true;
        if (checkTask != null) {
            handler.removeCallbacks(checkTask);
        }
        if (wasBackground) {
            for (ForegroundListener listener : listeners) {
                try {
                    // A listener's exception is swallowed so the remaining listeners are still
                    // notified.
                    listener.onForeground(activity);
                } catch (Exception exc) {
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtil.log(TAG, "activity start=> " + activity.getLocalClassName());
        activities.add(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtil.log(TAG, "activity stop=> " + activity.getLocalClassName());
        activities.remove(activity);
    }

    /**
     * Holds the paused activity weakly so a pending check does not keep it alive; onBackground may
     * therefore receive null.
     */
    public class DelayedCheck implements Runnable {
        public WeakReference<Activity> activityRef = new WeakReference<Activity>(null);

        public void setActivity(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            // Both flags must hold: a resume after the pause clears paused, so a check that is
            // already running does nothing.
            if (foreground && paused) {
                foreground = false;
                for (ForegroundListener listener : listeners) {
                    try {
                        if (activityRef != null) {
                            listener.onBackground(activityRef.get());
                        }
                    } catch (Exception exc) {
                    }
                }
            }
        }
    }
}
