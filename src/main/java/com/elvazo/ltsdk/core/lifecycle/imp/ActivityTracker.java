/*
 * Tracks the Activity most recently resumed, held through a WeakReference so tracking does not
 * keep it alive, and counts Activities that are between started and stopped. The platform drives
 * these callbacks once the tracker is registered. Resumed sets the shared static reference, paused
 * and destroyed clear it, and getCurrentActivity reads it from any caller.
 */
package com.elvazo.ltsdk.core.lifecycle.imp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

  /**
   * Static and volatile, so a reference written by a callback is seen by readers on other threads;
   * null when no Activity is resumed.
   */
  public static volatile WeakReference<Activity> currentActivityRef;

  public static volatile int startedActivityCount = 0;

  /**
   * 返回当前最上层的 Activity，如果没有则返回 null
   */
  public static Activity getCurrentActivity() {
    // Reads the field once into a local, so a clear that happens between the null check and get
    // cannot cause a NullPointerException.
    WeakReference<Activity> ref = currentActivityRef;
    return ref != null ? ref.get() : null;
  }

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    startedActivityCount += 1;
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    // 当 Activity 恢复（到前台）时，记录为当前 Activity
    currentActivityRef = new WeakReference<>(activity);
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    // 当 Activity 暂停时，如果当前引用指向它，则清空
    WeakReference<Activity> ref = currentActivityRef;
    if (ref != null) {
      Activity current = ref.get();
      // Also clears when the referent was already collected, so an empty reference is not kept; a
      // pause of a different Activity, such as an older one pausing after a newer one resumed,
      // leaves the newer one in place.
      if (current == null || current == activity) {
        currentActivityRef = null;
      }
    }
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    // Keeps the count from dropping below zero if a stop arrives without a matching start.
    if (startedActivityCount > 0) {
      startedActivityCount -= 1;
    }
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    // 当 Activity 销毁时，如果当前引用指向它，则清空
    WeakReference<Activity> ref = currentActivityRef;
    if (ref != null) {
      Activity current = ref.get();
      if (current == null || current == activity) {
        currentActivityRef = null;
      }
    }
  }

}
