/*
 * Tracks whether the app is in the foreground by counting activity start/stop and resume/pause,
 * and uses those transitions to settle a confirmed `pendingDialog` held in `AdSettings2`. When the
 * started count falls to zero, `reportDpOnBackground` reports through the dialog's handler, runs
 * `pendingCallback`, and clears the dialog. When an activity resumes after a pause while not
 * marked as in the background, the dialog is instead handled in place, with optional H5 opening
 * and action code 2. Both paths null the dialog, so each one is consumed at most once. The counts
 * are only accurate if this callback is registered before any activity starts.
 */
package com.elvazo.ltsdk.core.ad.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvazo.ltsdk.core.ad.AdActionHandler;
import com.elvazo.ltsdk.core.by.core.model.AdMaterialInfo;
import com.elvazo.ltsdk.core.by.core.model.PendingDialogState;
import com.elvazo.ltsdk.core.by.util.CacheLogger;

public class SurviveLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    public SurviveLifecycleCallback() {
    }

    /**
     * `startedCount` follows start/stop and `resumedCount` follows resume/pause. Each is reset to
     * 0 when a decrement takes it to zero or below and the matching flag is not yet set.
     */
    private int startedCount = 0;
    private int resumedCount = 0;
    /**
     * Set to true only inside `reportDpOnBackground`. Without a confirmed pending dialog, it stays
     * false even when every activity has stopped.
     */
    private boolean inBackground = false;
    private boolean inPauseState = false;

    @Override
    public void onActivityStarted(Activity activity) {
        try {

            startedCount++;
            CacheLogger.log("[SurviveLifeCallBack] countActivity ++ ," + "result = " + startedCount + ",act = " + activity);
            //切入前台
            if (startedCount == 1 && inBackground) {
                // Reached only on the first start after a background report. It clears the flag so
                // the resume path can act again.
                CacheLogger.logDebug("[SurviveLifeCallBack] app resume");
                inBackground = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        try {
            resumedCount++;
            CacheLogger.log("[SurviveLifeCallBack] countPRActivity ++ ," + "result = " + resumedCount + ",act = " + activity);
            // Runs once per pause transition, because `inPauseState` is cleared immediately.
            if (resumedCount >= 1 && inPauseState) {
                //从后台切回前台
                CacheLogger.log("[SurviveLifeCallBack] onActivityResumed: 应用进入前台");
                inPauseState = false;
                // Paused and resumed without a background report. The pending dialog is settled
                // here instead of through `reportDpOnBackground`.
                if (!inBackground) {

                    CacheLogger.log("[SurviveLifeCallBack] 应用仍处于前台状态");
                    PendingDialogState pendingDialog = AdSettings2.getInstance().pendingDialog;
                    if (pendingDialog != null && pendingDialog.confirmed) {
                        CacheLogger.logInfo("[SurviveLifeCallBack] " + "用户点击了弹框--" + "取消--");

                        AdMaterialInfo selectedMaterialData = pendingDialog.material;
                        // H5 opens only when the material allows it and a handler exists.
                        // `handleAction` runs in either case.
                        if (selectedMaterialData != null && selectedMaterialData.h5Enabled && pendingDialog.handler != null) {
                            CacheLogger.log("[SurviveLifeCallBack]  " + "将要执行打开h5逻辑");
                            pendingDialog.handler.openH5(pendingDialog.material);

                        }

                        AdActionHandler.handleAction(activity, 2, pendingDialog.material, null);
                        if (AdSettings2.getInstance().pendingCallback != null) {
                            AdSettings2.getInstance().pendingCallback.call();
                        }

                        // Clearing the dialog here stops a later background transition from
                        // reporting the same dialog again.
                        AdSettings2.getInstance().pendingDialog = null;
                    }

                } else if (inBackground) {
                    CacheLogger.log("[SurviveLifeCallBack] onActivityResumed: 应用未在前台");


                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        try {
            resumedCount--;
            CacheLogger.log("[SurviveLifeCallBack] countPRActivity -- ," + "result = " + resumedCount + ",act = " + activity + "， isPRBackground =" + inPauseState);
            // Only the first pause that reaches zero sets the flag. Later pauses while already
            // flagged skip the reset to 0.
            if (resumedCount <= 0 && !inPauseState) {
                resumedCount = 0;
                CacheLogger.log("[SurviveLifeCallBack] onActivityPaused: 应用进入pause");
                inPauseState = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Synchronized, and it sets `inBackground` first, so `onActivityStopped`'s guard skips further
     * reports until a start clears it. The dialog is re-read rather than passed in, so it is
     * checked again before reporting, calling back, and clearing.
     */
    private synchronized void reportDpOnBackground() {
        try {

            inBackground = true;
            CacheLogger.log("[SurviveLifeCallBack] checkReportDP start ");
            PendingDialogState pendingDialog = AdSettings2.getInstance().pendingDialog;
            if (pendingDialog != null && pendingDialog.confirmed) {
                CacheLogger.logInfo("[SurviveLifeCallBack] " + "用户点击了弹框--确认--，或者已离开当前APP，需要上报dp tk");
                if (pendingDialog.handler != null) {
                    pendingDialog.handler.reportDp(pendingDialog.sourceId, pendingDialog.material, pendingDialog.sourceTag);
                }

                if (AdSettings2.getInstance().pendingCallback != null) {

                    AdSettings2.getInstance().pendingCallback.call();
                }
                AdSettings2.getInstance().pendingDialog = null;

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onActivityStopped(Activity activity) {
        try {
            startedCount--;
            CacheLogger.log("[SurviveLifeCallBack] onActivityStopped : , " + "countActivity = " + startedCount + ",act = " + activity + "，isBackground = " + inBackground);

            // The `!inBackground` guard prevents a second report for the same stay in the
            // background. `reportDpOnBackground` is called only when a confirmed dialog is
            // waiting.
            if (startedCount <= 0 && !inBackground) {
                startedCount = 0;
                //切入后台
                CacheLogger.logDebug("[SurviveLifeCallBack]  alive Activity is 0");
                PendingDialogState pendingDialog = AdSettings2.getInstance().pendingDialog;
                if (pendingDialog != null && pendingDialog.confirmed) {
                    reportDpOnBackground();

                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Creation, state saving and destruction do not affect either count.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }


    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {


    }
}
