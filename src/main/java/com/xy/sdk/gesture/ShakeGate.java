/*
 * Debug logging for a shake detector, which also carries the thresholds it prints. Most methods
 * return early unless debugEnabled, which the constructor sets only for unpublished builds with
 * SDK logging on. Rejection messages share lastLogMessage for de-duplication, so repeats are
 * dropped. Pass, count and no-gyro logs clear it so the next rejection prints again.
 * cooldownActive and debounceActive mirror the time gates so only their open/close transitions are
 * logged. closeGate resets all of this, and every public method except logOnChange and the two
 * gate updaters catches Throwable so logging errors stay inside.
 */
package com.xy.sdk.gesture;

import com.xy.sdk.Logging;
import com.xy.sdk.SDK;
import com.xy.sdk.utils.XyUtils;

import java.util.Locale;

public final class ShakeGate {
    public String logTag = "xy_shake";
    public final double angleThreshold;
    public double accelThreshold;

    public boolean gyroAvailable;
    public String lastLogMessage;
    public String lastMagnitudeMessage;
    public boolean cooldownActive;
    public boolean debounceActive;

    /**
     * Starts at Integer.MIN_VALUE on every axis and closeGate restores that value.
     */
    public final int[] lastAxisValues = {Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
    public final int axisCount;
    public final int requiredCount;
    public boolean debugEnabled = false;
    public final boolean standard;


    /**
     * debugSeed only picks the tag suffix: masking keeps it non-negative, e.g. -5 becomes
     * 2147483643, and % 1000 gives "xy_shake_643".
     */
    public ShakeGate(int debugSeed, double accelerationThreshold, double angleThreshold, int axisCount, int requiredCount, boolean standard) {
        this.accelThreshold = accelerationThreshold;
        this.angleThreshold = angleThreshold;
        this.axisCount = axisCount;
        this.requiredCount = requiredCount;
        this.standard = standard;

        // If this throws, debugEnabled stays false and the tag stays "xy_shake".
        try {
            debugEnabled = !XyUtils.isPublished() && SDK.getLogEnabled();
            final int seed = debugSeed & 0x7FFFFFFF;
            logTag = "xy_shake_" + (seed % 1000);
        } catch (Throwable ignore) {
        }
    }

    public final void logDetectionStart(boolean hasAccelerometer, boolean hasGyroscope) {
        try {
            // The acceleration threshold is shown in g and times 9.8, e.g. 1.5 prints
            // "1.5g(14.7)".
            Logging.iDebug(logTag, () -> "开始检测，加速度传感器=" + hasAccelerometer + "，" + "陀螺仪传感器=" + hasGyroscope + "，" + "加速度=" + formatValue(accelThreshold) + "g" + '(' + formatValue(accelThreshold * 9.8) + ')' + "，" + "角度=" + formatValue(angleThreshold) + "，" + "轴数=" + axisCount + "，" + "次数=" + requiredCount + "，isStandard=" + standard);
        } catch (Throwable ignore) {
        }
    }

    public final void logSensorMissing() {
        try {
            Logging.eDebug(logTag, () -> "SensorManager 为空!");
        } catch (Throwable ignore) {
        }
    }

    public final void logAccelPass(double magnitude, float ax, float ay, float az) {
        if (!debugEnabled) {
            return;
        }
        try {
            String message = "通过:加速度" +
                    "，mag=" + formatValue(magnitude) +
                    "，门槛=" + formatValue(accelThreshold * 9.8) +
                    "，xyz=[" + formatValue(ax) + "," + formatValue(ay) + "," + formatValue(az) + "]_ok";
            // Values are printed to one decimal, so readings that differ only slightly produce the
            // same text and are skipped.
            if (message.equals(lastMagnitudeMessage)) {
                return;
            }
            lastMagnitudeMessage = message;
            // Clearing the rejection text lets the next rejection be logged even if it repeats the
            // one before this pass.
            lastLogMessage = null;
            Logging.iDebug(logTag, () -> message);
        } catch (Throwable ignore) {
        }
    }

    public final void checkCooldown(long now, long lastTs) {
        if (!debugEnabled) {
            return;
        }
        try {
            // The gate updater logs cooldown transitions, then the rejection shows the remaining
            // time, e.g. 500 ms after the last trigger it prints 1500.
            updateCooldownGate(now, lastTs);
            logOnChange(() -> "拒绝:冷却中，剩余=" + (2000L - (now - lastTs)));
        } catch (Throwable ignore) {
        }
    }

    public final void checkDebounce(long now, long lastTs) {
        if (!debugEnabled) {
            return;
        }
        try {
            updateDebounceGate(now, lastTs);
            // The 200 ms shown here is the interval updateDebounceGate tests.
            logOnChange(() -> "拒绝:防抖，距上次=" + (now - lastTs) + "，最小间隔=200");
        } catch (Throwable ignore) {
        }
    }

    public final void checkAngle(boolean passed, double[] angles) {
        if (!debugEnabled) {
            return;
        }
        try {
            // With no gyroscope the angle check is reported as a pass without looking at angles.
            if (!gyroAvailable) {
                lastLogMessage = null;
                Logging.iDebug(logTag, () -> "通过:角度(无陀螺)");
                return;
            }
            if (angles.length < 3) {
                return;
            }
            Logging.Msg msg = () -> {
                char[] axes = new char[]{'x', 'y', 'z'};
                int matched = 0;
                StringBuilder sb = new StringBuilder();
                sb.append(passed ? "通过:角度" : "拒绝:角度").append('，');
                for (int i = 0; i < 3; i++) {
                    // Angles arrive in radians and are compared in degrees, e.g. 0.7 rad is 40.1
                    // and meets a 35 threshold.
                    double angle = Math.toDegrees(angles[i]);
                    boolean ok = angle >= angleThreshold;
                    if (ok) {
                        matched++;
                    }
                    if (i > 0) {
                        sb.append('，');
                    }
                    sb.append(axes[i]).append('=').append(formatValue(angle));
                    if (ok) {
                        sb.append("_ok");
                    }
                }
                sb.append('，').append("目标=").append(formatValue(angleThreshold));
                // The matched count covers all three axes and is printed against axisCount.
                sb.append('，').append("达标数=").append(matched).append('/').append(axisCount);
                return sb.toString();
            };
            // Passes are always logged and reset de-duplication, while rejections go through
            // logOnChange and repeats are dropped.
            if (passed) {
                lastLogMessage = null;
                Logging.iDebug(logTag, msg);
                return;
            }
            logOnChange(msg);
        } catch (Throwable ignore) {
        }
    }

    // Logs only when the message differs from the last one logged.
    public final void logOnChange(Logging.Msg msg) {
        if (!debugEnabled) {
            return;
        }
        // Building the message here can throw, and the checkX callers that wrap this in try catch
        // it.
        String message = msg.get();
        if (message == null || message.equals(lastLogMessage)) {
            return;
        }
        lastLogMessage = message;
        Logging.iDebug(logTag, () -> message);
    }

    public final void logCount(int count) {
        if (!debugEnabled) {
            return;
        }
        try {
            // Clearing the last message lets the next rejection after a count be logged again.
            lastLogMessage = null;
            Logging.iDebug(logTag, () -> "===> 计数，" + count + '/' + requiredCount);
        } catch (Throwable ignore) {
        }
    }

    public final void logTrigger(GestureEvent event) {
        if (!debugEnabled) {
            return;
        }
        try {
            Logging.iDebug(logTag, () -> describeTrigger(event));
        } catch (Throwable ignore) {
        }
    }

    /**
     * Logs whether or not debugEnabled is set, unlike the check methods above.
     */
    public final void checkStillTimeout(int cleared) {
        try {
            Logging.dDebug(logTag, () -> "时间门:阶段中，静止超时，已清除次数=" + cleared);
        } catch (Throwable ignore) {
        }
    }

    public final void closeGate() {
        try {
            cooldownActive = false;
            debounceActive = false;
            lastLogMessage = null;
            lastMagnitudeMessage = null;
            lastAxisValues[0] = Integer.MIN_VALUE;
            lastAxisValues[1] = Integer.MIN_VALUE;
            lastAxisValues[2] = Integer.MIN_VALUE;
            Logging.vDebug(logTag, () -> "已销毁");
        } catch (Throwable ignore) {
        }
    }

    public final void updateCooldownGate(long now, long lastTs) {
        if (!debugEnabled) {
            return;
        }
        // A lastTs of 0 counts as no earlier trigger, so cooldown is off; 1500 ms after a trigger
        // it is on with 500 ms remaining.
        final boolean active = lastTs != 0 && (now - lastTs) < 2000L;
        try {
            // Only a change in gate state is logged, so a long cooldown produces one open and one
            // close line.
            if (active == cooldownActive) {
                return;
            }
            cooldownActive = active;
            if (active) {
                long remaining = 2000L - (now - lastTs);
                Logging.dDebug(logTag, () -> "时间门:已触发，冷却，开，剩余=" + remaining);
                return;
            }
            Logging.dDebug(logTag, () -> "时间门:已触发，冷却，关");
        } catch (Throwable ignore) {
        }
    }

    public final void updateDebounceGate(long now, long lastTs) {
        if (!debugEnabled) {
            return;
        }
        // Same rule as the cooldown with a 200 ms window, e.g. 150 ms after lastTs leaves 50
        // remaining.
        final boolean active = lastTs != 0 && (now - lastTs) < 200L;
        try {
            if (active == debounceActive) {
                return;
            }
            debounceActive = active;
            if (active) {
                long remaining = 200L - (now - lastTs);
                Logging.dDebug(logTag, () -> "时间门:防抖，开，剩余=" + remaining);
                return;
            }
            Logging.dDebug(logTag, () -> "时间门:防抖，关");
        } catch (Throwable ignore) {
        }
    }

    public static String formatValue(double value) {
        // Locale.US keeps '.' as the decimal separator on any device, e.g. 1.5 * 9.8 prints
        // "14.7".
        return String.format(Locale.US, "%.1f", value);
    }

    public static String describeTrigger(GestureEvent trigger) {
        // Prints the count and both the real and the fake acceleration vectors of the event.
        return "======> 触发，次数=" + trigger.count +
                "，加速度=[" + formatValue(trigger.accelX) + ',' + formatValue(trigger.accelY) + ',' + formatValue(trigger.accelZ) + ']' +
                "; " +
                "isStandard=" + trigger.standard +
                "，fake加速度=[" + formatValue(trigger.fakeAccelX) + ',' + formatValue(trigger.fakeAccelY) + ',' + formatValue(trigger.fakeAccelZ) + ']';
    }
}
