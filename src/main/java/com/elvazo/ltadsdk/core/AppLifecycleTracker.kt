/*
 * Counts started activities to tell when the whole app moves between foreground and background,
 * and passes each change on to every entry in LifecycleState.lifecycles through TaskRunner.
 * onActivityStarted raises the counter and onActivityStopped lowers it, so the first start and the
 * last stop mark the app-level changes. Foreground time is summed across these changes in
 * LifecycleState. Once ConfigCache.ready is set, each change also sends a tracking event with
 * counts and duration. A resume can start a throttled PeriodicSyncTask, and every callback
 * swallows its exceptions so that no failure reaches the host activity.
 */
package com.elvazo.ltadsdk.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        try {
            // The class is matched by a substring of its name rather than by type, and the
            // activity's intent is passed on unchanged to each listener.
            val name = activity.javaClass.name
            // Return from a WeChat mini program
            if (name.contains("wxapi.WXEntryActivity")) {
                SYLog.log("\u5c0f\u7a0b\u5e8f\u8df3\u8f6c\u56de\u8c03")
                TaskRunner.execute {
                    for (lifecycle in LifecycleState.lifecycles) {
                        lifecycle.onMiniProgramResp(activity.intent)
                    }
                }
            }
        } catch (t: Throwable) {
        }
    }

    override fun onActivityStarted(activity: Activity) {
        try {
            LifecycleState.wasInBackground = false
            LifecycleState.activityStartCount++
            SYLog.log("onActivityStarted activity=$activity, mActivityStartCount=${LifecycleState.activityStartCount}")
            // Only the change from 0 to 1 counts as entering the foreground; opening a second
            // activity raises the count to 2 and skips this block.
            if (LifecycleState.activityStartCount == 1) {
                LifecycleState.isForeground = true
                // The start time is stamped only when it is zero, and onActivityStopped puts it
                // back to zero after adding the elapsed span.
                if (LifecycleState.foregroundStartTime == 0L) {
                    LifecycleState.foregroundStartTime = SystemClock.elapsedRealtime()
                }
                SYLog.log("onAppForeground")
                LifecycleState.foregroundCount++
                TaskRunner.execute {
                    // The event is sent only once config is loaded, but listeners are notified
                    // either way.
                    if (ConfigCache.ready) {
                        val count = LifecycleState.foregroundCount
                        try {
                            val params = EventParams()
                            params.put("count", count)
                            EventTracker.getInstance().track("sdk_app_frontend", params)
                        } catch (t: Throwable) {
                        }
                    }
                    for (lifecycle in LifecycleState.lifecycles) {
                        lifecycle.onAppForeground(LifecycleState.foregroundCount)
                    }
                }
            }
            val name = activity.javaClass.name
            // Matched by class-name substring, like the mini-program check above.
            if (name.contains("AdLPageActivity")) {
                TaskRunner.execute {
                    for (lifecycle in LifecycleState.lifecycles) {
                        lifecycle.onAdLPageStarted()
                    }
                }
            }
            // Runs for every activity start, not just the first one.
            TaskRunner.execute {
                for (lifecycle in LifecycleState.lifecycles) {
                    lifecycle.onActivityStarted(activity)
                }
            }
        } catch (t: Throwable) {
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            // Runs at most once every 10 minutes
            if (ConfigCache.ready && System.currentTimeMillis() - PeriodicSync.lastSyncTime >= 600000) {
                // The timestamp is updated before the launch, so a failed launch still waits a
                // full interval before the next try.
                PeriodicSync.lastSyncTime = System.currentTimeMillis()
                try {
                    AsyncLauncher.launch(PeriodicSyncTask(null))
                } catch (t: Throwable) {
                    SYLog.logException(t)
                }
            }
        } catch (t: Throwable) {
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        try {
            LifecycleState.activityStartCount--
            SYLog.log("onActivityStopped activity=$activity, mActivityStartCount=${LifecycleState.activityStartCount}")
            // Mirrors the start check: falling from 1 to 0 means no started activity remains.
            if (LifecycleState.activityStartCount == 0) {
                LifecycleState.isForeground = false
                LifecycleState.backgroundCount++
                if (LifecycleState.foregroundStartTime > 0L) {
                    // Example: a start at elapsedRealtime 5000 and a stop at 65000 add 60000 ms.
                    // The guard skips this when no start time was recorded.
                    LifecycleState.foregroundDuration += SystemClock.elapsedRealtime() - LifecycleState.foregroundStartTime
                }
                LifecycleState.foregroundStartTime = 0L
                SYLog.log("onAppBackground mLifecycleMap=${LifecycleState.lifecycles}")
                TaskRunner.execute {
                    if (ConfigCache.ready) {
                        val count = LifecycleState.backgroundCount
                        // The duration is the running total across all foreground sessions so far,
                        // not only the one that just ended.
                        val duration = LifecycleState.foregroundDuration
                        try {
                            val params = EventParams()
                            params.put("count", count)
                            params.put("duration", duration)
                            EventTracker.getInstance().track("sdk_app_backend", params)
                        } catch (t: Throwable) {
                        }
                    }
                    for (lifecycle in LifecycleState.lifecycles) {
                        lifecycle.onAppBackground(LifecycleState.backgroundCount, LifecycleState.foregroundDuration)
                    }
                }
            }
        } catch (t: Throwable) {
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        try {
            // The guard avoids building the log string when logging is off.
            if (SYLog.enabled) {
                SYLog.log("onActivityDestroyed activity=$activity")
            }
            TaskRunner.execute {
                for (lifecycle in LifecycleState.lifecycles) {
                    lifecycle.onActivityDestroyed(activity)
                }
            }
        } catch (t: Throwable) {
        }
    }
}
