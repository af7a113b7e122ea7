/*
 * Drives one PollingSession on its Handler: each run polls and reposts itself every intervalMs
 * until about three seconds of polls have been made, then passes StateChecker's result to the
 * listener once.
 */
package com.elvazo.ltsdk.ta.common.utils;

import android.os.Handler;

import com.elvazo.ltsdk.ta.common.log.LogUtils;

public final class PollingTask implements Runnable {
    public final PollingSession task;

    public PollingTask(PollingSession session) {
        this.task = session;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PollingSession session = this.task;
        if (!session.finished && session.active) {
            int pollCount = session.pollCount;
            // keep polling until about three seconds have passed
            if (pollCount * session.intervalMs < 3000) {
                session.pollCount = pollCount + 1;
                session.poll();
                Handler handler = this.task.handler;
                // Without a handler, only one poll happens and no result is reported.
                if (handler != null) {
                    handler.postDelayed(this, this.task.intervalMs);
                    return;
                }
                return;
            }
            boolean currentState = StateChecker.check(session.checkTarget);
            LogUtils.info("check polling " + this.task.pollCount + "; currentState " + currentState);
            this.task.listener.onResult(currentState, true);
        }
    }
}
