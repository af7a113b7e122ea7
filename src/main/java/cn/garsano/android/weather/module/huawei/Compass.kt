package cn.garsano.android.weather.module.huawei

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.garsano.weather.sy.R

/**
 * Compass (指南针): the heading from the accelerometer and the magnetic field sensor, shown as
 * degrees and a direction name, with the dial turned so that its north points north.
 */
class Compass : Activity(), SensorEventListener {

    private lateinit var sensorManager: SensorManager
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    private lateinit var tvHeading: TextView
    private lateinit var ivDial: ImageView

    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)
    private var hasGravity = false
    private var hasGeomagnetic = false

    /** Heading in degrees clockwise from north, 0..359. */
    var heading = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_compass)
        findViewById<TextView>(R.id.detail_title).text = "指南针"
        findViewById<View>(R.id.detail_start).setOnClickListener { finish() }
        tvHeading = findViewById(R.id.tvCompassHeading)
        ivDial = findViewById(R.id.ivCompassDial)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        if (accelerometer == null || magnetometer == null) {
            tvHeading.text = "此设备没有方向传感器"
        }
    }

    override fun onResume() {
        super.onResume()
        if (accelerometer != null && magnetometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor?.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                System.arraycopy(event.values, 0, gravity, 0, 3); hasGravity = true
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                System.arraycopy(event.values, 0, geomagnetic, 0, 3); hasGeomagnetic = true
            }
            else -> return
        }
        if (!hasGravity || !hasGeomagnetic) return
        val rotation = FloatArray(9)
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) return
        val orientation = FloatArray(3)
        SensorManager.getOrientation(rotation, orientation)
        heading = ((Math.toDegrees(orientation[0].toDouble()) + 360) % 360).toInt()
        tvHeading.text = "${directionName(heading)} ${heading}°"
        ivDial.rotation = -heading.toFloat()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        private val NAMES = arrayOf("北", "东北", "东", "东南", "南", "西南", "西", "西北")

        /** 0° north, 45° north-east, ... each name covers 45° centred on its direction. */
        fun directionName(degrees: Int): String = NAMES[((degrees + 22) % 360) / 45]
    }
}
