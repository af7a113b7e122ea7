/*
 * Tracks one click after its deeplink is opened and reports how it ends. The constructor builds a
 * DeeplinkEvaluator from the judges available for the activity and deeplink. onDeeplinkOpened
 * moves the monitor from PREPARE to MONITORING and starts that evaluator. The evaluator's result,
 * an exception or destroy then drives the monitor into one final state. The listener must be set
 * before onDeeplinkOpened, or evaluation never starts, and it hears only about final states.
 */
package com.xy.sdk;

import android.app.Activity;

import java.util.List;

/**
 * 一次点击的监控状态机，管理该次点击的生命周期和状态转换。
 */
class ClickMonitor {

    private volatile ClickState state = ClickState.PREPARE;
    private final String deeplink;
    private final DeeplinkEvaluator evaluator;
    private volatile StateListener stateListener;
    private volatile Interaction.DeeplinkType deeplinkType;

    public ClickMonitor(Activity activity, int timeoutMs, String deeplink) {
        this.deeplink = deeplink;
        List<DeeplinkEvaluator.Judge> judges = DeeplinkEvaluator.createJudges(activity, deeplink);
        // The evaluator reports through onEvaluated, and the deeplink is later passed to
        // evaluator.start as its target.
        this.evaluator = new DeeplinkEvaluator(judges, timeoutMs, this::onEvaluated);
        Logging.dDebug("sdk_click", "ClickMonitor: " + this.hashCode() + ", " + deeplink + ", " + timeoutMs + ", " + judges);
    }

    public void setDeeplinkType(Interaction.DeeplinkType deeplinkType) {
        this.deeplinkType = deeplinkType;
    }

    /**
     * Records the verdict and then calls destroy. That STOP transition is rejected because the
     * state is already final, so the listener hears only the verdict.
     */
    private synchronized void onEvaluated(boolean result) {
        transitionTo(result ? ClickState.MONITOR_OPEN_SUCCESS : ClickState.MONITOR_OPEN_FAILED);
        destroy();
    }

    public synchronized void onException() {
        transitionTo(ClickState.EXCEPTION);
        destroy();
    }

    /**
     * 保存 deeplinkType，有监听器且能进入 MONITORING 状态时开始评估。
     */
    public synchronized void onDeeplinkOpened(Interaction.DeeplinkType deeplinkType) {
        setDeeplinkType(deeplinkType);
        StateListener listener = this.stateListener;
        // transitionTo succeeds only from PREPARE, so a repeated call, or a call after the monitor
        // has ended, starts nothing.
        if (listener != null && transitionTo(ClickState.MONITORING)) {
            evaluator.start(deeplink);
        }
    }

    public void setListener(StateListener listener) {
        this.stateListener = listener;
    }

    /**
     * Only PREPARE and MONITORING accept moves. PREPARE cannot go straight to
     * MONITOR_OPEN_SUCCESS, and every other state rejects all targets. Returns whether the move
     * was applied.
     */
    public synchronized boolean transitionTo(ClickState targetState) {
        boolean isValid = false;
        switch (state) {
            case PREPARE:
                isValid = targetState == ClickState.MONITORING
                        || targetState == ClickState.MONITOR_OPEN_FAILED
                        || targetState == ClickState.EXCEPTION
                        || targetState == ClickState.STOP;
                break;
            case MONITORING:
                isValid = targetState == ClickState.MONITOR_OPEN_SUCCESS
                        || targetState == ClickState.MONITOR_OPEN_FAILED
                        || targetState == ClickState.EXCEPTION
                        || targetState == ClickState.STOP;
                break;
            default:
                isValid = false;
        }

        if (isValid) {
            this.state = targetState;

            // Entering PREPARE or MONITORING is not reported, and the success flag is true only
            // for MONITOR_OPEN_SUCCESS.
            if (stateListener != null && this.state != ClickState.PREPARE && this.state != ClickState.MONITORING) {
                Logging.dDebug("sdk_click", "transitionTo: " + this.hashCode() + ", " + deeplinkType + ", " + this.state);
                stateListener.onStateChanged(deeplinkType, this.state, targetState == ClickState.MONITOR_OPEN_SUCCESS);
            }
            return true;
        }
        return false;
    }

    public void destroy() {
        Logging.dDebug("monitor destroy: " + this.hashCode() + ", " + this.state);
        this.evaluator.stop();
        // From PREPARE or MONITORING this reports STOP with success false. After a final state it
        // is rejected and silent. The listener is cleared afterwards, so no later transition
        // reaches it.
        transitionTo(ClickState.STOP);
        stateListener = null;
    }

    /**
     * 监控状态枚举
     */
    public enum ClickState {
        PREPARE, MONITORING, MONITOR_OPEN_SUCCESS, MONITOR_OPEN_FAILED, EXCEPTION, STOP
    }

    interface StateListener {
        void onStateChanged(Interaction.DeeplinkType type, ClickState state, boolean success);
    }
}
