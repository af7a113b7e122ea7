package cn.garsano.android.weather.module.huawei

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.widget.TextView
import cn.garsano.weather.sy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class SensorToolsTest {

    private val sensorManager =
        RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /** Adds the sensor to the device and returns a function that makes it report [values]. */
    private fun sensor(type: Int): (FloatArray) -> Unit {
        val sensor = ShadowSensor.newInstance(type)
        shadowOf(sensorManager).addSensor(sensor)
        return { values ->
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(1).build()
            )
        }
    }

    @Test
    fun compassShowsTheHeadingFromGravityAndTheMagneticField() {
        val gravity = sensor(Sensor.TYPE_ACCELEROMETER)
        val magnetic = sensor(Sensor.TYPE_MAGNETIC_FIELD)
        val activity = Robolectric.buildActivity(Compass::class.java).setup().get()
        gravity(floatArrayOf(0f, 0f, 9.81f))
        // lying flat with magnetic north to the device's left: its top points east
        magnetic(floatArrayOf(-30f, 0f, -40f))
        assertEquals("东 90°", activity.findViewById<TextView>(R.id.tvCompassHeading).text.toString())
        magnetic(floatArrayOf(0f, 30f, -40f))
        assertEquals("北 0°", activity.findViewById<TextView>(R.id.tvCompassHeading).text.toString())
    }

    @Test
    fun spiritLevelShowsTheTilt() {
        val gravity = sensor(Sensor.TYPE_ACCELEROMETER)
        val activity = Robolectric.buildActivity(Spirit::class.java).setup().get()
        gravity(floatArrayOf(4.905f, 0f, 8.496f)) // tilted 30° about the y axis
        assertEquals("X 0.0°    Y 30.0°", activity.findViewById<TextView>(R.id.tvSpiritAngle).text.toString())
    }

    @Test
    fun withoutSensorsTheToolsSaySo() {
        val compass = Robolectric.buildActivity(Compass::class.java).setup().get()
        assertEquals("此设备没有方向传感器", compass.findViewById<TextView>(R.id.tvCompassHeading).text.toString())
    }
}
