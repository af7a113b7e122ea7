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
import java.util.Locale
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * Spirit level (水平仪): reads gravity from the accelerometer, shows the tilt about both axes in
 * degrees and moves the bubble off the centre of the vial as a real bubble would.
 */
class Spirit : Activity(), SensorEventListener {

    private lateinit var sensorManager: SensorManager
    private var accelerometer: Sensor? = null
    private lateinit var tvAngle: TextView
    private lateinit var ivBubble: ImageView
    private lateinit var vial: View

    /** Tilt (degrees) about the device's x and y axes; 0/0 is level. */
    var tiltX = 0f
        private set
    var tiltY = 0f
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spirit)
        findViewById<TextView>(R.id.detail_title).text = "水平仪"
        findViewById<View>(R.id.detail_start).setOnClickListener { finish() }
        tvAngle = findViewById(R.id.tvSpiritAngle)
        ivBubble = findViewById(R.id.ivSpiritBubble)
        vial = findViewById(R.id.flSpiritVial)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (accelerometer == null) {
            tvAngle.text = "此设备没有加速度传感器"
        }
    }

    override fun onResume() {
        super.onResume()
        accelerometer?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.values.size < 3) return
        val gx = event.values[0]
        val gy = event.values[1]
        val gz = event.values[2]
        tiltX = Math.toDegrees(atan2(gy.toDouble(), sqrt((gx * gx + gz * gz).toDouble()))).toFloat()
        tiltY = Math.toDegrees(atan2(gx.toDouble(), sqrt((gy * gy + gz * gz).toDouble()))).toFloat()
        tvAngle.text = String.format(Locale.US, "X %.1f°    Y %.1f°", tiltX, tiltY)
        // The bubble rises to the high side: against the tilt, at most to the rim at 90°.
        val range = (vial.width - ivBubble.width) / 2f
        ivBubble.translationX = -tiltY / 90f * range
        ivBubble.translationY = tiltX / 90f * range
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
