/*
 * Application lifecycle observer that logs every activity lifecycle event with the activity's
 * local class name through `CacheLogger`. Each callback catches any `Throwable` and only prints
 * it, so a logging failure cannot escape into the framework's lifecycle dispatch. On destruction,
 * the optional `destroyListener` is notified before the log line is written.
 */
package com.elvazo.ltsdk.core.ad.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elvazo.ltsdk.core.by.core.model.AdMaterialInfo;
import com.elvazo.ltsdk.core.by.util.CacheLogger;

public class LifecycleLogger implements Application.ActivityLifecycleCallbacks {
    /**
     * Empty no-op, called by nothing in this class.
     */
    public void onActivityEvent(Activity activity, AdMaterialInfo material) {
    }

    public LifecycleLogger() {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            CacheLogger.log("LifeCallBack---onActivityCreated   " + activity.getLocalClassName());
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // The listener is notified before logging. If it throws, the destroy log line is
            // skipped, but the exception is still caught below.
            if (this.destroyListener != null) {
                this.destroyListener.onActivityDestroy(activity);
            }
            CacheLogger.log("LifeCallBack---onActivityDestroyed   " + activity.getLocalClassName());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            CacheLogger.log("LifeCallBack---onActivityPaused   " + activity.getLocalClassName());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            CacheLogger.log("LifeCallBack---onActivityResumed   " + activity.getLocalClassName());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        try {
            CacheLogger.log("LifeCallBack---onActivitySaveInstanceState   " + activity.getLocalClassName());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            CacheLogger.log("LifeCallBack---onActivityStarted   " + activity.getLocalClassName());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            CacheLogger.log("LifeCallBack---onActivityStopped   " + activity.getLocalClassName());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Public and assigned from outside. While it is null, destruction is only logged.
     */
    public ActivityDestroyListener destroyListener;
}
