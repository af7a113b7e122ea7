/*
 * Turns gyroscope readings into rotation angles and reports a shake once enough rotation has built
 * up. The rotation state is stored on the owning ShakeSensor. Each event after the first
 * multiplies the angular rate in degrees per second by the elapsed seconds to get an angle step.
 * That step is added to the per-axis angles and, as a magnitude, to a running total. When the
 * total passes the threshold and a listener is set, a GestureTouch is sent and the shared state is
 * cleared.
 */
package com.xy.sdk.gesture;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.xy.sdk.GestureCallbackWrapper;

public final class SensorChangeListener implements SensorEventListener {
    public final ShakeSensor detector;

    public SensorChangeListener(ShakeSensor detector) {
        this.detector = detector;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (this.detector.triggerThreshold == 0) {
            return;
        }
        float[] values = sensorEvent.values;
        if (values.length < 3) {
            return;
        }
        // With no earlier event to measure from, the first reading, and the first after a report,
        // only seeds the timestamp.
        if (this.detector.lastTimestamp == 0L) {
            this.detector.lastTimestamp = sensorEvent.timestamp;
        } else {
            // Event timestamps are nanoseconds, so events 20,000,000 ns apart give dt = 0.02 s.
            double dt = ((sensorEvent.timestamp - this.detector.lastTimestamp) / 1000000000.0);
            this.detector.lastTimestamp = sensorEvent.timestamp;
            // rad/s to deg/s
            float gx = 57.29578F * values[0];
            float gy = 57.29578F * values[1];
            float gz = 57.29578F * values[2];
            // Angle step per axis, e.g. 90 deg/s over 0.02 s gives 1.8 degrees.
            float dx = (float) (gx * dt);
            float dy = (float) (gy * dt);
            float dz = (float) (gz * dt);
            // The step's magnitude is added regardless of direction, so back-and-forth shaking
            // keeps raising the total even while the summed angles cancel out.
            double diffRotationRate = Math.sqrt(dx * dx + dy * dy + dz * dz);
            this.detector.angleX += dx;
            this.detector.angleY += dy;
            this.detector.angleZ += dz;

            // Below 35 degrees the reported angles are scaled up to a 35 degree magnitude.
            float scale = 1F;
            boolean isStandard = true;
            double detectedTen = 35.0;
            // Scaling applies only when the threshold is under 35: scale = 35 / |angles|, so
            // angles (3, 4, 0) give scale 7 and scaled angles (21, 28, 0), magnitude 35.
            if (detectedTen > this.detector.triggerThreshold) {
                scale = (float) (detectedTen / Math.sqrt(
                        Math.pow(this.detector.angleX, 2)
                                + Math.pow(this.detector.angleY, 2)
                                + Math.pow(this.detector.angleZ, 2))
                );
                isStandard = false;
            }

            this.detector.accumulatedRotation += diffRotationRate;

            // The state is cleared only inside the listener check, so without a listener the
            // angles and total keep growing across events.
            if (this.detector.accumulatedRotation > this.detector.triggerThreshold) {
                if (this.detector.listener != null) {
                    GestureTouch td = new GestureTouch(this.detector.angleX, this.detector.angleY, this.detector.angleZ,
                            this.detector.angleX * scale,
                            this.detector.angleY * scale,
                            this.detector.angleZ * scale,
                            isStandard,
                            System.currentTimeMillis());

                    ((GestureCallbackWrapper) this.detector.listener).callback.dataBack(td);
                    this.detector.accumulatedRotation = 0.0;
                    this.detector.angleX = 0.0F;
                    this.detector.angleY = 0.0F;
                    this.detector.angleZ = 0.0F;
                    // A zero timestamp makes the next event reseed time instead of measuring a gap
                    // from before the report.
                    this.detector.lastTimestamp = 0L;
                }
            }

        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
