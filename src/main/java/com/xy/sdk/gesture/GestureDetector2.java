/*
 * Registers a GestureSensorListener for the accelerometer and, if present, the gyroscope, and
 * holds the thresholds and running state that the listener reads and updates to count shakes.
 * Invalid arguments fall back to defaults, and when no gyroscope is registered a low acceleration
 * threshold is raised. A ShakeGate tracker gets the same settings and is told which sensors
 * started; stop unregisters the listener, clears the shake state and destroys the tracker.
 */
package com.xy.sdk.gesture;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.xy.sdk.DataGestureListener;
import com.xy.sdk.Logging;

/**
 * Detects waving gesture (ACCELEROMETER + GYROscope algorithm, supports fallback to ACCELEROMETER only if GYROSCOPE is unavailable)
 */
public final class GestureDetector2 {

    public final double angleThreshold;
    /**
     * How many of the three axes must reach angleThreshold degrees of accumulated rotation for a
     * shake to count.
     */
    public final int minAxes;

    public final int shakesRequired;
    // 一次移动使用的总角度
    public final double[] rotationAngles = new double[3];
    public final boolean trackingEnabled;
    public final SensorManager sensorManager;
    public final GestureSensorListener sensorListener = new GestureSensorListener(this);
    public final boolean accelRegistered;
    public final boolean gyroRegistered;

    public final GestureCallback callback;
    public final ShakeGate tracker;


    public int shakeCount;

    public double accelThreshold;


    /**
     * lastShakeTime and lastGestureTime are SystemClock.elapsedRealtime milliseconds; 0 means none
     * yet.
     */
    public long lastShakeTime = 0L;
    /**
     * Previous gyroscope timestamp in nanoseconds, or 0 when the next event only sets a baseline.
     */
    public long lastGyroTime = 0L;
    public long lastGestureTime = 0L;

    /**
     * The listener checks this first and ignores every event while it is true.
     */
    public volatile boolean stopped;

    public GestureDetector2(Context context,
                            double accelThreshold,
                            double angleThreshold,
                            int minAxes,
                            int shakesRequired,
                            boolean trackingEnabled,
                            DataGestureListener callback) {

        // Out-of-range arguments fall back to defaults: 1.5 (in multiples of 9.8 m/s²), 35
        // degrees, 3 axes and 3 shakes.
        double safeAccel = accelThreshold > 0 ? accelThreshold : 1.5;

        this.accelThreshold = safeAccel;
        this.angleThreshold = angleThreshold > 0 ? angleThreshold : 35;
        this.minAxes = (minAxes >= 1 && minAxes <= 3) ? minAxes : 3;
        // 默认用户不做配置时，3次检测
        this.shakesRequired = shakesRequired > 0 ? shakesRequired : 3;
        this.trackingEnabled = trackingEnabled;
        this.callback = callback;

        tracker = new ShakeGate(System.identityHashCode(this),
                safeAccel,
                this.angleThreshold,
                this.minAxes,
                this.shakesRequired,
                trackingEnabled);

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        boolean accelOk = false;
        boolean gyroOk = false;
        if (sensorManager != null) {
            Sensor accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (accelSensor != null) {
                accelOk = sensorManager.registerListener(sensorListener, accelSensor, SensorManager.SENSOR_DELAY_UI);
            }

            // 3D 角检测
            Sensor gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            if (gyroSensor != null) {
                gyroOk = sensorManager.registerListener(sensorListener, gyroSensor, SensorManager.SENSOR_DELAY_UI);
            }


            // fallback
            if (!gyroOk) {
                // notes: 在没有陀螺仪的手机中，使用 1.5 作为范围
                if (accelThreshold <= 1.2) {
                    // The test uses the raw argument, e.g. 1.0 is raised to 1.5 while 1.3 is kept.
                    this.accelThreshold = 1.5;
                    tracker.accelThreshold = 1.5;
                }
                Logging.e("demoads_click", () -> "gyro is false, " + accelThreshold);
            }
        }
        this.accelRegistered = accelOk;
        this.gyroRegistered = gyroOk;
        // accelRegistered and gyroRegistered decide which events the listener handles.
        tracker.gyroAvailable = gyroOk;
        if (sensorManager == null) {
            tracker.logSensorMissing();
        } else {
            tracker.logDetectionStart(accelOk, gyroOk);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        shakeCount = 0;
        lastShakeTime = 0;
        rotationAngles[0] = 0;
        rotationAngles[1] = 0;
        rotationAngles[2] = 0;
        lastGyroTime = 0;
        tracker.destroy();
    }

}
