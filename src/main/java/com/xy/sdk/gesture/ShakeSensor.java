/*
 * Holds the rotation state that SensorChangeListener updates and registers that listener on the
 * default gyroscope at SENSOR_DELAY_UI rate. Setup happens only in the constructor. If there is no
 * sensor manager or gyroscope, nothing is registered and no events arrive. stop unregisters the
 * listener and clears the state.
 */
package com.xy.sdk.gesture;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.xy.sdk.GestureCallbackWrapper;

public final class ShakeSensor {
    public final ShakeListener listener;
    public final SensorManager sensorManager;
    public final double triggerThreshold;
    public final SensorChangeListener sensorListener;

    /**
     * Zero means there is no reference event yet, and the listener tests for it.
     */
    public long lastTimestamp = 0L;
    public double accumulatedRotation = 0.0;
    public float angleX = 0.0F;
    public float angleY = 0.0F;
    public float angleZ = 0.0F;

    public ShakeSensor(final Context context, double triggerThreshold, GestureCallbackWrapper listener) {
        // Created first, so the listener is ready when it is registered further down.
        this.sensorListener = new SensorChangeListener(this);

        // Zero, negative and NaN thresholds all fall back to 35 degrees of summed rotation.
        if (!(triggerThreshold > 0)) {
            triggerThreshold = 35.0;
        }
        this.triggerThreshold = triggerThreshold;
        this.listener = listener;

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

        if (null != sensorManager) {
            Sensor gyroscopeSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
            if (null == gyroscopeSensor) {
                return;
            }
            sensorManager.registerListener(this.sensorListener, gyroscopeSensor, SensorManager.SENSOR_DELAY_UI);

        }
    }

    public final void stop() {
        if (null != this.sensorManager) {
            this.sensorManager.unregisterListener(this.sensorListener);
        }
        // Clears the state the same way the listener does after a report.
        this.accumulatedRotation = 0.0;
        this.angleX = 0.0F;
        this.angleY = 0.0F;
        this.angleZ = 0.0F;
        this.lastTimestamp = 0L;
    }
}
