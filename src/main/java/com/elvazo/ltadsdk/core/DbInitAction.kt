/*
 * Sets up event storage for the analytics object held by the callback, then replays events queued
 * before the database was ready and flushes. Every step is wrapped so that a failure is logged
 * instead of escaping invoke.
 */
package com.elvazo.ltadsdk.core

internal class DbInitAction(private val owner: DatabaseCallback) : () -> Unit {

    override fun invoke() {
        try {
            val analytics = owner.analytics
            try {
                // 尚未初始化时创建 EventWal
                if (!analytics.walInitialized.get()) {
                    AppContextHolder.context?.let {
                        // The flag is raised before construction and lowered again if the
                        // constructor throws, so a later run can try again. The rethrow is caught
                        // and logged just below, so database setup still goes on.
                        analytics.walInitialized.compareAndSet(false, true)
                        try {
                            analytics.wal = EventWal(it)
                        } catch (t: Throwable) {
                            analytics.walInitialized.set(false)
                            throw t
                        }
                    }
                }
            } catch (t: Throwable) {
                SYLog.logException(t)
            }
            analytics.ensureDatabase()
            val dbSize = analytics.database().count()
            SYLog.log("init db datasize = $dbSize")
            // The compare-and-set from -1 stores the count only if no size has been recorded yet.
            analytics.dbSize.compareAndSet(-1, dbSize)
            analytics.dbReady.compareAndSet(false, true)
            SYLog.log("init db success, try send pending list, size=${analytics.pendingEvents.size}")
            if (!analytics.pendingEvents.isEmpty()) {
                analytics.pendingEvents.forEach {
                    analytics.track(it.eventId, it)
                }
                analytics.pendingEvents.clear()
            }
            analytics.flush()
        } catch (t: Throwable) {
            SYLog.logException(t)
        }
    }


}
