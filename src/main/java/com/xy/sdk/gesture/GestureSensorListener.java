/*
 * Turns sensor events into shake gestures, using state kept on the GestureDetector2. Gyroscope
 * events add each axis's absolute rotation, in radians, to rotationAngles. Accelerometer events
 * decide whether a strong enough reading counts as a shake, which also needs enough of that
 * rotation when the gyroscope is registered. After shakesRequired shakes, a GestureEvent goes to
 * the detector's callback and a 2000 ms cooldown discards both sensors' input. The ShakeGate
 * tracker is told of each decision.
 */
package com.xy.sdk.gesture;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.SystemClock;

import com.xy.sdk.DataGestureListener;

public final class GestureSensorListener implements SensorEventListener {
    public final GestureDetector2 detector;

    public GestureSensorListener(GestureDetector2 detector) {
        this.detector = detector;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Both handlers read three values, so shorter events are dropped.
        if (detector.stopped || event == null || event.values == null || event.values.length < 3) return;
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER && detector.accelRegistered) {
            // 加速度数据
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // 如果处于冷却期，忽略该摇晃
            long now = SystemClock.elapsedRealtime();
            detector.tracker.updateCooldownGate(now, detector.lastGestureTime);
            detector.tracker.updateDebounceGate(now, detector.lastShakeTime);
            // Within 2000 ms after a gesture, accelerometer events are ignored.
            if (detector.lastGestureTime != 0 && now - detector.lastGestureTime < 2000L) {
                detector.tracker.checkCooldown(now, detector.lastGestureTime);
                return;
            }

            // 处理之前静止时长
            if (detector.shakeCount > 0 && now - detector.lastShakeTime >= 2000L) {
                detector.tracker.checkStillTimeout(detector.shakeCount);
                detector.shakeCount = 0;
                detector.lastShakeTime = 0;
                resetAngles();
                detector.tracker.updateDebounceGate(now, detector.lastShakeTime);
            }

            // 检测手机指定范围内正在移动，这里做保存，在陀螺仪中判断已达到角度阈值，然后在加速度中回调
            double accelMagnitude = Math.sqrt(x * x + y * y + z * z);
            // The threshold is in multiples of 9.8 m/s² and the reading includes gravity, e.g. 1.5
            // needs a magnitude of at least 14.7.
            if (accelMagnitude < detector.accelThreshold * 9.8) {
                return;
            }
            detector.tracker.logAccelPass(accelMagnitude, x, y, z);

            // 去抖动：距离上次摇晃要过 200ms 以上
            if (detector.lastShakeTime != 0 && now - detector.lastShakeTime < 200L) {
                detector.tracker.checkDebounce(now, detector.lastShakeTime);
                return;
            }

            // 陀螺仪的旋转角度做判断
            boolean angleTriggered = true;
            if (detector.gyroRegistered) {
                angleTriggered = false;
                int passedAxes = 0;
                for (int i = 0; i < 3; i++) {
                    // Sums are in radians, e.g. 0.7 rad is about 40.1 degrees and passes the
                    // default 35.
                    double rotationDegree = Math.toDegrees(detector.rotationAngles[i]);
                    if (rotationDegree >= detector.angleThreshold) {
                        passedAxes++;
                    }
                }
                if (passedAxes >= detector.minAxes) {
                    angleTriggered = true;
                }
                detector.tracker.checkAngle(angleTriggered, detector.rotationAngles);
            } else {
                // Without a registered gyroscope, every strong, debounced reading counts.
                detector.tracker.checkAngle(true, detector.rotationAngles);
            }
            if (angleTriggered) {
                detector.shakeCount++;
                detector.lastShakeTime = now;
                // 手机移动一次完成后，清空总角度，下一次在累加
                resetAngles();
                detector.tracker.logCount(detector.shakeCount);
                detector.tracker.updateDebounceGate(now, detector.lastShakeTime);
                // 检测次数达到设置值，回调手势结果
                if (detector.shakeCount >= detector.shakesRequired) {
                    // This starts the 2000 ms cooldown for both sensors.
                    detector.lastGestureTime = now;
                    // 记录坐标
                    float absX = Math.abs(x);
                    float absY = Math.abs(y);
                    float absZ = Math.abs(z);
                    // 矫正坐标
                    double correctionFactor = 1.0;
                    // Below a 1.5 threshold the vector is scaled to magnitude 14.7, e.g. (6, 8, 0)
                    // has magnitude 10 and factor 1.47, giving (8.82, 11.76, 0).
                    if (detector.accelThreshold < 1.5) {
                        double magnitude = Math.sqrt(absX * absX + absY * absY + absZ * absZ);
                        if (magnitude != 0) {
                            correctionFactor = 9.8 * 1.5 / magnitude;
                        }
                    }
                    float correctedX = (float) (absX * correctionFactor);
                    float correctedY = (float) (absY * correctionFactor);
                    float correctedZ = (float) (absZ * correctionFactor);
                    GestureEvent gesture = new GestureEvent(absX, absY, absZ,
                            correctedX, correctedY, correctedZ,
                            detector.shakeCount,
                            detector.trackingEnabled,
                            System.currentTimeMillis());
                    if (detector.callback != null) {
                        ((DataGestureListener) detector.callback).callback.dataBack(gesture);
                    }
                    detector.tracker.logTrigger(gesture);
                    // Clearing after reporting makes the next gesture need a full new set of
                    // shakes.
                    detector.shakeCount = 0;
                    detector.lastShakeTime = 0;
                    resetAngles();
                    detector.tracker.updateCooldownGate(now, detector.lastGestureTime);
                    detector.tracker.updateDebounceGate(now, detector.lastShakeTime);
                }
            }
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE && detector.gyroRegistered) {
            // 陀螺仪数据
            float angularX = event.values[0];
            float angularY = event.values[1];
            float angularZ = event.values[2];
            long timestamp = event.timestamp;

            // 如果处于冷却期，忽略该摇晃
            long now = SystemClock.elapsedRealtime();
            detector.tracker.updateCooldownGate(now, detector.lastGestureTime);
            // Rotation during cooldown is discarded and the baseline time is cleared.
            if (detector.lastGestureTime != 0 && now - detector.lastGestureTime < 2000L) {
                resetAngles();
                return;
            }

            // timestamp纳秒
            if (detector.lastGyroTime != 0) {
                // Timestamps are nanoseconds, so dt is in seconds; e.g. events 20 ms apart at 2
                // rad/s add 0.04 rad.
                double dt = (timestamp - detector.lastGyroTime) * 1.0E-9;
                // Intervals that are not positive or are over 0.5 s add nothing.
                if (dt > 0 && dt <= 0.5) {
                    float[] angularValues = new float[]{angularX, angularY, angularZ};
                    // 累加三个轴的旋转角度
                    for (int axis = 0; axis < 3; ++axis) {
                        // Rates under 0.05 rad/s add nothing, so slow turning does not build up
                        // toward the threshold.
                        if (Math.abs(angularValues[axis]) >= 0.05) {
                            detector.rotationAngles[axis] += Math.abs(angularValues[axis]) * dt;
                        }
                    }
                }
            }
            // The baseline advances even when dt is rejected, so only that one interval is lost.
            detector.lastGyroTime = timestamp;
        }
    }

    /**
     * Also zeroing lastGyroTime makes the next gyroscope event only set a baseline instead of
     * integrating across the reset.
     */
    private void resetAngles() {
        detector.rotationAngles[0] = 0.0;
        detector.rotationAngles[1] = 0.0;
        detector.rotationAngles[2] = 0.0;
        detector.lastGyroTime = 0;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
