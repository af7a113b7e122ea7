/*
 * Decides whether a deeplink opened successfully by combining the verdicts of several judges under
 * a timeout. createJudges picks the judges the environment supports, and the constructor fixes
 * each judge's strength from isSatisfied. start launches every judge and arms a timer on
 * ThreadUtils.mainHandler. Each judge callback goes through onJudgeResult, which records the
 * verdict and asks resolveResultLocked whether the answer is decided. The first decision, from a
 * judge or from the timeout, sets finished, stops all judges and reaches the ResultListener. Entry
 * results and finished change only while the evaluator's lock is held.
 */
package com.xy.sdk;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import com.xy.sdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class DeeplinkEvaluator {

    private static final String TAG = "sdk_click";

    private final List<JudgeEntry> entries;
    private final int timeoutMs;
    private final ResultListener callback;
    /**
     * True when at least one judge was STRONG at construction. Without one, a single WEAK true
     * decides the result immediately.
     */
    private final boolean hasStrongJudge;
    /**
     * 本次判断的起始时间戳，用于日志中的耗时统计。
     */
    private long startTime;
    /**
     * 标记评估是否已完成（成功/失败/中止），防止重复回调。
     */
    private volatile boolean finished;

    /**
     * One Runnable instance is kept so that cancelTimeout removes exactly the callback that start
     * posted.
     */
    private final Runnable timeoutRunnable = this::onTimeout;

    DeeplinkEvaluator(List<Judge> judges, int timeoutMs, ResultListener callback) {
        this.timeoutMs = timeoutMs;
        this.callback = callback;
        this.entries = Collections.unmodifiableList(createEntries(judges));
        this.hasStrongJudge = hasStrongEntry(entries);
    }

    /**
     * Runs on ThreadUtils.mainHandler when the timer expires. A forced resolve never returns null,
     * so whatever has arrived decides. A STRONG true or any WEAK true gives true. Anything else
     * gives false, including when no judge answered or the list is empty. The listener is called
     * outside the lock.
     */
    private void onTimeout() {
        boolean finalResult;
        synchronized (this) {
            if (finished) return;
            Boolean result = resolveResultLocked(true);
            finalResult = Boolean.TRUE.equals(result);
            cancelAll();
        }
        Logging.d(TAG, "handleTimeout: callback result=" + finalResult);
        callback.onResult(finalResult);
    }

    /**
     * Ends the run without calling the listener. Because finished is set, a later timeout or judge
     * result is ignored.
     */
    synchronized void stop() {
        Logging.d(TAG, "evaluator stop: completed=" + finished);
        cancelAll();
    }

    private static boolean hasStrongEntry(List<JudgeEntry> entries) {
        for (JudgeEntry entry : entries) {
            if (entry.strength == Strength.STRONG) {
                return true;
            }
        }
        return false;
    }

    private static List<JudgeEntry> createEntries(List<Judge> judges) {
        List<JudgeEntry> list = new ArrayList<>(judges.size());
        for (Judge judge : judges) {
            // Strength is fixed here, once per evaluator and not per start, by asking each judge
            // isSatisfied.
            Strength strength = judge.isSatisfied() ? Strength.STRONG : Strength.WEAK;
            list.add(new JudgeEntry(judge, strength));
        }
        return list;
    }

    private static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOps == null) return false;
        // Only MODE_ALLOWED counts, so MODE_DEFAULT and every other mode are treated as no
        // permission.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    static List<Judge> createJudges(Activity activity, String deeplink) {
        List<Judge> judges = new ArrayList<>(3);
        // Without an activity, the SDK-wide context is used. The accessibility and usage-stats
        // judges also need a non-empty deeplink, while ActivityJudge needs only the activity. With
        // no activity and an empty deeplink the list is empty, and only the timeout can end a run,
        // with false.
        Context sdkContext = activity != null ? activity.getApplicationContext() : SDK.getContext();
        if (!TextUtils.isEmpty(deeplink) && sdkContext != null) {
            if (hasAccessibilityEnabled(sdkContext)) {
                judges.add(new AccessibilityJudge());
            }
            if (hasUsageStatsPermission(sdkContext)) {
                judges.add(new UsageStatsJudge(sdkContext));
            }
        }
        if (activity != null) {
            judges.add(new ActivityJudge(activity));
        }
        Logging.d(TAG, "createJudges: " + deeplink + ", " + judges.size() + ", " + judges + ", " + activity);
        return judges;
    }

    /**
     * Returns TRUE as soon as any STRONG judge said true. Otherwise a WEAK true decides true when
     * no STRONG judge exists. When forced, or once every judge has answered, the result is whether
     * any WEAK judge said true; otherwise null means keep waiting. Example with one STRONG and one
     * WEAK judge: WEAK true with STRONG pending gives null. STRONG false then arriving gives true,
     * and both false gives false.
     */
    private Boolean resolveResultLocked(boolean forced) {
        boolean hasWeakTrue = false;
        boolean allFinished = true;

        for (JudgeEntry entry : entries) {
            if (entry.result == null) {
                allFinished = false;
                continue;
            }
            if (!Boolean.TRUE.equals(entry.result)) {
                continue;
            }
            if (entry.strength == Strength.STRONG) {
                Logging.d(TAG, "resolveResultLocked: " + entry.judgeName);
                return Boolean.TRUE;
            } else {
                hasWeakTrue = true;
            }
        }

        // 没有强判定的场景，弱判定结果为 true 则返回 true
        if (!hasStrongJudge && hasWeakTrue) return true;

        if (forced || allFinished) {
            return hasWeakTrue;
        }
        return null;
    }

    /**
     * 标记评估完成，清除超时 Runnable 并停止所有判别器。
     */
    private void cancelAll() {
        // Every caller holds the evaluator's lock. Once finished is set, later judge callbacks and
        // a pending timeout return without effect.
        finished = true;
        cancelTimeout();
        for (JudgeEntry entry : entries) {
            entry.judge.stop();
        }
    }

    // ─── 辅助判断器 ───

    /**
     * 判断目标无障碍服务（{@link DeeplinkAccessibilityService}）是否已被系统启用。
     * 通过解析 {@link Settings.Secure#ENABLED_ACCESSIBILITY_SERVICES} 列表比对 flattened
     * component name。
     */
    private static boolean hasAccessibilityEnabled(Context context) {
        ComponentName component = new ComponentName(context, DeeplinkAccessibilityService.class);
        ContentResolver resolver = context.getContentResolver();
        // The setting is a colon-separated list of flattened component names, and both the full
        // and the short form of this service are accepted.
        String setting = Settings.Secure.getString(resolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (setting == null || setting.isEmpty()) {
            return false;
        }
        String componentFlat = component.flattenToString();
        String componentFlatShort = component.flattenToShortString();
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(setting);
        while (splitter.hasNext()) {
            String flattened = splitter.next();
            if (componentFlat.equals(flattened) || componentFlatShort.equals(flattened)) {
                return true;
            }
        }
        return false;
    }

    // ─── 评估流程控制 ───

    /**
     * 开始深链结果评估。
     * 依次启动所有判别器并设置超时保护。
     */
    void start(String targetPackage) {
        synchronized (this) {
            // Re-arms the evaluator for a new run. Each entry's result is cleared just before its
            // judge starts.
            this.finished = false;
            // 取消上一轮可能残留的计时器。
            cancelTimeout();

            for (JudgeEntry entry : entries) {
                // A judge may call back synchronously from start on this thread. Because the lock
                // is reentrant, such a call can finish the run here, and the remaining judges are
                // then not started.
                if (finished) break;
                entry.result = null;
                Judge.Callback cb = new Judge.Callback() {
                    @Override
                    public void onSuccess() {
                        onJudgeResult(entry, true);
                    }

                    @Override
                    public void onFailure() {
                        onJudgeResult(entry, false);
                    }
                };
                entry.judge.start(targetPackage, cb);
            }
            Logging.d(TAG,
                    "evaluator start: targetPackage=" + targetPackage
                            + " timeoutMs=" + timeoutMs
                            + " entries=" + entries.size()
                            + ", " + entries);

            // The timer is armed only when no judge decided during the loop. startTime feeds only
            // the elapsed time in onJudgeResult's log.
            if (!finished) {
                // 启动计时：到达超时 millis 后触发 onTimeout。
                startTime = System.currentTimeMillis();
                ThreadUtils.mainHandler.postDelayed(timeoutRunnable, timeoutMs);
            }
        }
    }

    private void onJudgeResult(JudgeEntry entry, boolean result) {
        boolean shouldNotify = false;
        Boolean finalResult;
        synchronized (this) {
            // Ignored after the run ended, after this judge already said true, or when it repeats
            // false. A judge can therefore move from false to true but never back.
            if (finished
                    || Boolean.TRUE.equals(entry.result)
                    || (!result && Boolean.FALSE.equals(entry.result))) {
                return;
            }

            entry.result = result;
            // A non-null answer is final. Judges and timer are stopped under the lock, and the
            // listener is called later through ThreadUtils.mainHandler, the handler that also runs
            // the timeout.
            finalResult = resolveResultLocked(false);
            if (finalResult != null) {
                shouldNotify = true;
                cancelAll();
            }
        }
        Logging.d(TAG, "onJudgeResult: " + shouldNotify + ", r=" + finalResult + ", " + entries + ", " + (System.currentTimeMillis() - startTime));
        if (shouldNotify) {
            boolean notifyResult = Boolean.TRUE.equals(finalResult);
            ThreadUtils.mainHandler.post(() -> notifyResult(notifyResult));
        }
    }

    private void notifyResult(boolean result) {
        callback.onResult(result);
    }

    /**
     * 清除超时定时器。
     */
    private void cancelTimeout() {
        ThreadUtils.mainHandler.removeCallbacks(timeoutRunnable);
    }

    // ─── 内部接口定义 ───

    /**
     * 评估完成回调接口，由 {@link ClickMonitor} 提供以驱动状态流转。
     */
    interface ResultListener {
        void onResult(boolean result);
    }

    /**
     * 判断器接口，每个判别器自行管理异步生命周期，通过回调返回成功或失败结果。
     * stop() 用于清理资源。
     */
    interface Judge {
        boolean isSatisfied();

        void start(String targetPackage, Callback callback);

        void stop();

        String getName();

        interface Callback {
            void onSuccess();

            void onFailure();
        }
    }

    /**
     * 判断结果强度。STRONG 立即终结；WEAK 标记为保底结果，等待其它强判定。
     */
    private enum Strength {
        STRONG,  // 强判定：可立即终结结果
        WEAK     // 弱判定：仅作保底
    }

    /**
     * 判别器条目，包裹一个判别器及其运行时状态（强度判定和结果）。
     */
    private static final class JudgeEntry {
        final Judge judge;
        final Strength strength;
        final String judgeName;

        /**
         * 该判别判定的最终结果，null 表示尚未判定完成。
         */
        Boolean result = null;

        JudgeEntry(Judge judge, Strength strength) {
            this.judge = judge;
            this.strength = strength;
            this.judgeName = judge.getName();
        }

        @Override
        public String toString() {
            return "JudgeEntry{" +
                    "name='" + judgeName + '\'' +
                    ", strength=" + strength +
                    ", result=" + result +
                    '}';
        }
    }
}
