/*
 * Watches, after a deeplink has been started, whether the host app leaves the foreground, taking
 * that as the sign that the target app opened. The Timer runs this task repeatedly; each tick
 * counts a retry. The first tick that sees the app in the background calls reportResult, and so
 * does the tick reached after 50 retries. reportResult cancels the Timer and this task, and the
 * reported flag lets it send at most one success or failure report.
 */
package com.elvazo.ltsdk.ta.common.utils;

import android.content.Context;
import android.util.Pair;

import com.elvazo.ltsdk.ta.common.lifecycle.AppLifecycleObserver;
import com.elvazo.ltsdk.ta.common.log.LogUtils;
import com.elvazo.ltsdk.ta.common.track.TrackingInitializer;
import com.elvazo.ltsdk.ta.common.track.event.DeeplinkEvent;
import com.elvazo.ltsdk.ta.core.interfaces.AdNavigationCallback;
import com.elvazo.ltsdk.ta.core.modle.AdTarget;

import java.util.Timer;
import java.util.TimerTask;

public final class DeeplinkCheckTask extends TimerTask {
    public final AdNavigationCallback callback;
    public final Context context;
    /**
     * Set by the first reportResult call, so a second call sends nothing.
     */
    public boolean reported;
    /**
     * Ticks counted so far; with the 100 ms period DeeplinkNavigator uses, 50 ticks is roughly
     * five seconds with the app still in the foreground.
     */
    public int retryCount;
    public final AdTarget target;
    public final Pair<Integer, Integer> sizePair;
    public final Timer timer;

    public DeeplinkCheckTask(Context context, AdTarget adTarget, Timer timer, Pair<Integer, Integer> pair, AdNavigationCallback adNavigationCallback) {
        this.context = AppInfoUtils.getApplicationContext(context);
        this.target = adTarget;
        this.timer = timer;
        this.sizePair = pair;
        this.callback = adNavigationCallback;
    }

    @Override
    public final void run() {
        try {
            // Either source reporting the background counts as background.
            boolean inBackground = AppInfoUtils.isInBackground(this.context) || AppLifecycleObserver.getInstance().inBackground.get();
            int count = this.retryCount;
            // At a 50 ms delay and 100 ms period, the tick that sees count 50 runs at about 5050
            // ms and reports the state at that moment, a failure if the app is still in the
            // foreground.
            if (count >= 50) {
                reportResult(inBackground);
                return;
            }
            LogUtils.debug("--------deeplink 应用是否在后台 " + inBackground + "; count " + count);
            this.retryCount = this.retryCount + 1;
            if (inBackground) {
                // reportResult cancels the Timer, so no further ticks arrive after this.
                reportResult(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reportResult(boolean launched) {
        // Cancelling the Timer, not only this task, also ends the Timer's own thread.
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        cancel();
        LogUtils.debug("--------deeplink cancel timer ");
        if (this.reported) {
            LogUtils.debug("--------deeplink 不需要重复上报 ");
            return;
        }
        this.reported = true;
        if (launched) {
            LogUtils.debug("--------deeplink 目标app已安装 ,调起成功 ");
            DeeplinkEvent deeplinkEvent = new DeeplinkEvent(this.target.adId, "deeplink_success");
            deeplinkEvent.width = this.sizePair.first;
            deeplinkEvent.height = this.sizePair.second;
            TrackingInitializer.track(this.target.trackUrls.deeplinkSuccessUrls, deeplinkEvent);
            // Success and failure send state codes 8 and 9, completing the 7 that
            // DeeplinkNavigator sent when the attempt began.
            AdStateReporter.report(this.target.adId, 8);
            if (this.callback != null) {
                try {
                    // The callback goes through CallbackRunnable on ClickInfo.mainHandler instead
                    // of being called here, because this method runs on the Timer thread.
                    ClickInfo.mainHandler.post(new CallbackRunnable(this));
                    return;
                } catch (Exception e) {
                    LogUtils.debug("post callback to UI thread error: " + e.getMessage());
                    return;
                }
            }
            return;
        }
        // When called from run, this path is reached only when the tick limit ran out with the app
        // still in the foreground.
        LogUtils.debug("--------deeplink 目标app已安装 ,但是调起失败 ");
        DeeplinkEvent deeplinkEvent2 = new DeeplinkEvent(this.target.adId, "deeplink_fail");
        deeplinkEvent2.width = this.sizePair.first;
        deeplinkEvent2.height = this.sizePair.second;
        TrackingInitializer.track(this.target.trackUrls.deeplinkFailUrls, deeplinkEvent2);
        AdStateReporter.report(this.target.adId, 9);
    }
}
