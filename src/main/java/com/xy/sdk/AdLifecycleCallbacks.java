package com.xy.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Forwards resume, pause and destroy of one activity to its ad view. Events from other activities
 * and the remaining callbacks are ignored.
 */
public final class AdLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final AdView adView;
    public final Activity activity;

    public AdLifecycleCallbacks(AdView adView, Activity activity) {
        this.adView = adView;
        this.activity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (this.activity == activity) {
            adView.onResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (this.activity == activity) {
            adView.onPause();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying the bound activity releases the view.
        if (this.activity == activity) {
            adView.release();
        }
    }
}
