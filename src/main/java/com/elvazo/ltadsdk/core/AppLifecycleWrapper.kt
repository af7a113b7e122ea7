/*
 * On background it reports the event and schedules a stop of the tracker's event loop three
 * minutes later. On foreground it cancels that pending stop and restarts the loop if it was
 * cleared and the tracker's stopped flag is unset.
 */
package com.elvazo.ltadsdk.core

import com.elvazo.ltadsdk.api.internal.IAppLifecycle

/**
 * App生命周期
 */
class AppLifecycleWrapper(val l: EventTracker) : IAppLifecycle.Wrapper() {
    override fun onAppBackground(type: Int, delay: Long) {
        l.report("appBackground", true)
        // 180 * 1000L is 180,000 ms; the task id is kept so that onAppForeground can cancel it.
        l.taskId = TaskScheduler2.scheduleTimeout({
            TaskScheduler2.removeInterval(l.loopId)
            SYLog.log("stop event loop, id=" + l.loopId)
            l.loopId = 0
            l.taskId = 0
            l.report("stopLoop", true)
        }, 180 * 1000L)
    }

    override fun onAppForeground(type: Int) {
        if (l.taskId != 0) {
            TaskScheduler2.cancelTask(l.taskId)
        }
        if (l.loopId == 0 && !l.stopped) {
            l.start()
        }
    }
}
