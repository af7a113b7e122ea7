package com.xy.sdk;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.xy.sdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 判断协调器，组合多个 Judge 得出结果。
 * 收集到任一强判断为 true 立即返回 true；
 * 超时按已收集的结果计算。
 */
public final class JudgeEvaluator {

    public final List<JudgeEntry> entries;
    public final boolean hasStrongJudge;
    public final int timeoutMs;
    public final ResultCallback2 callback;
    /**
     * A single instance, so removeCallbacks can cancel a timeout posted earlier.
     */
    public final Runnable timeoutTask = this::handleTimeout;

    public long startTime;

    // 以下字段仅在 synchronized(this) 内访问。
    // completed 兼作内部停止信号
    public volatile boolean completed;

    /**
     * Strong judges get strength 1 and weak ones 2. The entry list is fixed after construction.
     */
    public JudgeEvaluator(ArrayList<Judge> judges, int timeoutMs,
                   ResultCallback2 callback) {
        this.timeoutMs = timeoutMs;
        this.callback = callback;
        final ArrayList list = new ArrayList(judges.size());
        for (Judge j : judges) {
            // 1 = STRONG, 2 = WEAK
            list.add(new JudgeEntry(j, j.isStrong() ? 1 : 2));
        }
        this.entries = java.util.Collections.unmodifiableList(list);

        // hasStrongJudge decides whether a weak true may end evaluation early.
        boolean hs = false;
        for (JudgeEntry de : this.entries) {
            if (de.strength == 1) {
                hs = true;
                break;
            }
        }
        this.hasStrongJudge = hs;
    }

    /**
     * Adds an accessibility judge if this SDK's service is enabled, and a usage-stats watcher if
     * that app op is allowed. Both require a non-empty targetPkg and a context. Adds a skip
     * trigger when act is given. The result may be empty.
     */
    public static ArrayList createJudges(Activity act, String targetPkg) {
        final ArrayList list = new ArrayList<Judge>(3);
        final Context ctx = act != null ? act.getApplicationContext() : SDK.getContext();
        // 目标包名非空时才加入无障碍与使用情况判断
        if (!TextUtils.isEmpty(targetPkg) && ctx != null) {
            final ComponentName cn = new ComponentName(ctx, DeeplinkAccessibilityService.class);
            final String svcList = Settings.Secure.getString(
                    ctx.getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (svcList != null && !svcList.isEmpty()) {
                final String flat = cn.flattenToString();
                final String flatShort = cn.flattenToShortString();
                final TextUtils.SimpleStringSplitter sp = new TextUtils.SimpleStringSplitter(':');
                sp.setString(svcList);
                // The enabled-services setting is colon-separated. An entry matches by either the
                // full or the short flattened component name.
                for (; sp.hasNext(); ) {
                    final String e = sp.next();
                    if (flat.equals(e) || flatShort.equals(e)) {
                        list.add(new AccessibilityJudge());
                        break;
                    }
                }
            }
            final AppOpsManager aom = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
            if (aom != null) {
                int n = aom.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), ctx.getPackageName());
                if (n == AppOpsManager.MODE_ALLOWED) {
                    list.add(new UsageStatsWatcher(ctx));
                }
            }
        }
        if (act != null) {
            list.add(new ActivitySkipTrigger(act));
        }
        Logging.d("adtalos_click", () -> "createJudges: " + targetPkg + ", " + list.size() + ", " + list + ", " + act);
        return list;
    }

    /**
     * 开始评估。
     */
    public void start(String packageName) {
        // Resets state so the evaluator can be started again. A judge may report inside evaluate
        // on this thread, and the lock is re-entrant, so completed is checked before each judge.
        synchronized (this) {
            completed = false;
            ThreadUtils.mainHandler.removeCallbacks(timeoutTask);
            for (JudgeEntry e : entries) {
                if (completed) {
                    break;
                }
                e.result = null;
                final JudgeCallbackAdapter adapter = new JudgeCallbackAdapter(this, e);
                e.judge.evaluate(packageName, adapter);
            }
            Logging.d("adtalos_click", () -> "evaluator start: targetPackage=" + packageName
                    + " timeoutMs=" + timeoutMs + " entries=" + entries.size() + ", " + entries);
            // The timeout is armed only if no judge decided during the loop. With no entries, the
            // timeout alone ends evaluation, with false.
            if (!completed) {
                startTime = System.currentTimeMillis();
                ThreadUtils.mainHandler.postDelayed(timeoutTask, timeoutMs);
            }
        }
    }

    /**
     * 按强/弱判断规则计算当前结果：
     * 任一强判断为 true 即 true；
     * 不存在强判断时，任一判断为 true 即 true；
     * 其余情况在所有判断结束后，以是否有判断为 true 作为结果，未结束时返回 null。
     *
     * @param ignoreAll {@code true} 时跳过"全部出结果"检查；
     *                  timeout 时按已有结果计算。
     */
    public Boolean resolveResultLocked(boolean ignoreAll) {
        // Example: strong A is pending and weak B is true. The result stays null until A finishes.
        // At timeout it is true, because anyWeakTrue is set.
        boolean anyWeakTrue = false;
        boolean allFinished = true;
        for (JudgeEntry e : entries) {
            if (e.result == null) {
                allFinished = false;
            } else if (Boolean.TRUE.equals(e.result)) {
                if (e.strength == 1) {
                    Logging.d("adtalos_click", () -> "resolveResultLocked: " + e.name);
                    return true;
                }
                anyWeakTrue = true;
            }
        }
        if (!hasStrongJudge && anyWeakTrue) {
            return true;
        }
        if (ignoreAll || allFinished) {
            return anyWeakTrue;
        }
        return null;
    }

    /**
     * Stops all judges even if already completed, so stop() may reach a judge more than once.
     */
    public synchronized void stopFromEvaluator() {
        Logging.d("adtalos_click", () -> "evaluator stop: completed=" + completed);
        stopAllJudges();
    }

    /**
     * Runs on the main handler. Judges still pending count as not true, and the callback is
     * invoked directly, outside the lock.
     */
    public void handleTimeout() {
        boolean tr;
        synchronized (this) {
            if (completed) {
                return;
            }
            tr = Boolean.TRUE.equals(resolveResultLocked(true));
            stopAllJudges();
        }
        Logging.d("adtalos_click", () -> "handleTimeout: callback result=" + tr);
        callback.onResult(tr);
    }

    /**
     * 由各 JudgeCallbackAdapter 调用，接收单个判断的结果。
     * 完成时投递到主线程回调。
     */
    public void onJudgeResult(JudgeEntry entry, boolean result) {
        boolean done;
        Boolean finalResult;
        synchronized (this) {
            if (completed) {
                return;
            }
            // A true result is final. A repeated false is ignored. null→true, null→false and
            // false→true are accepted.
            if (Boolean.TRUE.equals(entry.result) || (!result && Boolean.FALSE.equals(entry.result))) {
                return;
            }
            entry.result = result;
            finalResult = resolveResultLocked(false);
            if (finalResult != null) {
                stopAllJudges();
                done = true;
            } else {
                done = false;
            }
        }
        Logging.d("adtalos_click", () -> "onJudgeResult: " + done
                + ", r=" + finalResult + ", " + entries + ", "
                + (System.currentTimeMillis() - this.startTime));
        // Posted to the main thread outside the lock, so the callback never runs while holding
        // this monitor.
        if (done) {
            final boolean tr = Boolean.TRUE.equals(finalResult);
            ThreadUtils.mainHandler.post(() -> callback.onResult(tr));
        }
    }

    public void stopAllJudges() {
        // Set first, so a judge that reports from inside stop() is ignored.
        completed = true;
        ThreadUtils.mainHandler.removeCallbacks(timeoutTask);
        for (JudgeEntry e : entries) {
            e.judge.stop();
        }
    }
}
