/*
 * Calls onRotate when the azimuth derived from a rotation-vector SensorEvent changes by more than
 * 1.5 radians between consecutive processed readings. After each trigger it ignores events for 30
 * seconds. onRotate may be null, in which case a trigger only starts the cooldown.
 */
package com.elvazo.ltadsdk.core

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.PI
import kotlin.math.abs

class RotationDetector(context: Context) : SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

    private val rotationMatrix = FloatArray(9)
    private val orientation = FloatArray(3)
    private var lastAzimuth = Float.NaN
    private var lastOrientation = FloatArray(3)
    private val threshold = 1.5f

    var onRotate: (() -> Unit)? = null
    private var lastTriggerTime = 0L

    override fun onSensorChanged(event: SensorEvent) {
        // Events in the 30,000 ms cooldown return before lastAzimuth is updated, so the first
        // event afterwards compares against the last reading taken before the trigger.
        if (System.currentTimeMillis() - lastTriggerTime < 30_000) return

        SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
        SensorManager.getOrientation(rotationMatrix, orientation)
        // orientation[0] = azimuth (Z), [1] = pitch (X), [2] = roll (Y)
        val diffYaw = abs(Math.toDegrees(orientation[0].toDouble()) - Math.toDegrees(lastOrientation[0].toDouble()))

        val current = orientation[0]
        var delta = abs(current - lastAzimuth)
        // Wraps the difference across ±π: going from 3.0 to -3.0 the raw delta 6.0 becomes 2π − 6
        // ≈ 0.28, which does not trigger.
        if (delta > PI) delta = (2 * PI).toFloat() - delta
        // The NaN check makes the first reading only seed lastAzimuth.
        if (!lastAzimuth.isNaN() && delta > threshold) {
            lastTriggerTime = System.currentTimeMillis()
            onRotate?.invoke()
        }
        lastAzimuth = current
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
